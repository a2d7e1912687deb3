/*
 * Integration tests that start a Netty Rest.li server on a free port, serving the resources of
 * this package, and talk to it through a real RestClient. Photos are built by rescaling the
 * employees' own reference images, so each must still match its owner. Other tests cover the
 * ActionsBuilders class, the OPTIONS schema of the action, and the 400 answer for bytes that are
 * no image. The server and client are shared by all tests and are stopped once at the end.
 */
package com.chinamobile.faceClassification.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.linkedin.common.callback.FutureCallback;
import com.linkedin.common.util.None;
import com.linkedin.data.ByteString;
import com.linkedin.data.codec.JacksonDataCodec;
import com.linkedin.r2.transport.common.bridge.client.TransportClientAdapter;
import com.linkedin.r2.transport.http.client.HttpClientFactory;
import com.linkedin.restli.client.RestClient;
import com.linkedin.restli.client.RestLiResponseException;
import com.linkedin.restli.common.OptionsResponse;
import com.linkedin.restli.restspec.ActionSchema;
import com.linkedin.restli.restspec.ResourceSchema;
import com.linkedin.restli.server.NettyStandaloneLauncher;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import javax.imageio.ImageIO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ActionsResourceTest
{

  private static NettyStandaloneLauncher _server;
  private static HttpClientFactory _factory;
  private static RestClient _client;

  @BeforeClass
  public static void start() throws Exception {
    int port;
    // Port 0 lets the system pick a free port; the socket is closed so the server can bind it.
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    // The package name tells the launcher where to scan for resource classes.
    _server = new NettyStandaloneLauncher(port, "com.chinamobile.faceClassification.server");
    _server.start();
    _factory = new HttpClientFactory();
    _client = new RestClient(new TransportClientAdapter(_factory.getClient(Collections.<String, String>emptyMap())),
        "http://localhost:" + port + "/");
  }

  @AfterClass
  public static void stop() throws Exception {
    // The client and factory are shut down first, waiting on each callback, and the server is
    // stopped last.
    FutureCallback<None> clientDone = new FutureCallback<None>();
    _client.shutdown(clientDone);
    clientDone.get();
    FutureCallback<None> factoryDone = new FutureCallback<None>();
    _factory.shutdown(factoryDone);
    factoryDone.get();
    _server.stop();
  }

  /** An employee's reference photo, scaled to another size. */
  private static FaceImage scaledPhoto(String photo, int size) throws Exception {
    BufferedImage original = ImageIO.read(ActionsResourceTest.class.getResource("/employees/" + photo));
    // TYPE_INT_RGB drops any alpha channel, and drawing at size x size changes the resolution. The
    // server still sees a close match because it shrinks both images to the same 16 x 16 grayscale
    // thumbnail.
    BufferedImage scaled = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
    Graphics2D graphics = scaled.createGraphics();
    graphics.drawImage(original, 0, 0, size, size, null);
    graphics.dispose();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // PNG bytes are needed because the server decodes the content with ImageIO.
    ImageIO.write(scaled, "png", bytes);
    return new FaceImage().setImageContent(ByteString.copy(bytes.toByteArray())).setImageName("scaled-" + photo);
  }

  private static void assertMatched(FaceClassification result, String name, FaceImage image) throws Exception {
    assertEquals(name, result.getMatchedProfile().getName());
    // The metadata arrives as a JSON string, so it is parsed back into a map before it is read.
    Metadata metadata = new Metadata(new JacksonDataCodec().stringToMap(result.getMetadata()));
    assertEquals(image.getImageName(), metadata.getDataMap().get("imageName"));
    // Only the presence of the distance is checked, since its exact value depends on how the
    // rescaling blends pixels.
    assertTrue(metadata.getDataMap().containsKey("distance"));
  }

  @Test
  public void classifyPhotoMatchesEachEmployeeOwnPhoto() throws Exception {
    // Sizes both above and below the reference images are tried, so a match does not depend on
    // enlarging or shrinking.
    FaceImage zhang = scaledPhoto("zhang-min.png", 120);
    assertMatched(_client.sendRequest(new ActionsRequestBuilders().actionClassifyPhoto().faceImageParam(zhang).build())
        .getResponseEntity(), "Zhang Min", zhang);
    FaceImage li = scaledPhoto("li-wei.png", 48);
    assertMatched(_client.sendRequest(new ActionsRequestBuilders().actionClassifyPhoto().faceImageParam(li).build())
        .getResponseEntity(), "Li Wei", li);
  }

  @Test
  public void deprecatedBuildersAreAnsweredAlike() throws Exception {
    // The ActionsBuilders class, with paramFaceImage, must yield the same match as
    // ActionsRequestBuilders.
    FaceImage chen = scaledPhoto("chen-jing.png", 100);
    assertMatched(_client.sendRequest(new ActionsBuilders().actionClassifyPhoto().paramFaceImage(chen).build())
        .getResponseEntity(), "Chen Jing", chen);
  }

  @Test
  public void optionsDescribeTheClassifyPhotoAction() throws Exception {
    OptionsResponse options = _client.sendRequest(new ActionsRequestBuilders().options().build()).getResponseEntity();
    // Schemas are keyed by namespace plus "." plus the resource name given in @RestLiActions.
    ResourceSchema actions = options.getResourceSchemas().get("com.chinamobile.faceClassification.server.actions");
    assertEquals("actions", actions.getName());
    // Index 0 works because the resource declares a single action.
    ActionSchema action = actions.getActionsSet().getActions().get(0);
    assertEquals("classifyPhoto", action.getName());
    assertEquals("faceImage", action.getParameters().get(0).getName());
  }

  @Test
  public void contentThatIsNoImageIsRefused() throws Exception {
    FaceImage text = new FaceImage()
        .setImageContent(ByteString.copy("no photo".getBytes(StandardCharsets.UTF_8))).setImageName("note.txt");
    try {
      _client.sendRequest(new ActionsRequestBuilders().actionClassifyPhoto().faceImageParam(text).build()).getResponseEntity();
      // Reached only if the request unexpectedly succeeds.
      fail("expected status 400");
    } catch (RestLiResponseException e) {
      assertEquals(400, e.getStatus());
      // A substring check, because the message also contains the image name "note.txt".
      assertTrue(e.getServiceErrorMessage().contains("does not decode as an image"));
    }
  }

}
