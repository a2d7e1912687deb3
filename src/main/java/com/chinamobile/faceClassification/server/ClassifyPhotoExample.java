/*
 * Command-line client that reads a photo file and sends its bytes and file name as the
 * classifyPhoto action over HTTP with a Rest.li RestClient. It prints the matched profile and
 * metadata, or the status and message of a refusal, and then shuts down the client and its
 * factory.
 */
package com.chinamobile.faceClassification.server;

import com.linkedin.common.callback.FutureCallback;
import com.linkedin.common.util.None;
import com.linkedin.data.ByteString;
import com.linkedin.r2.transport.common.bridge.client.TransportClientAdapter;
import com.linkedin.r2.transport.http.client.HttpClientFactory;
import com.linkedin.restli.client.RestClient;
import com.linkedin.restli.client.RestLiResponseException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

/**
 * Example client: classifies a photo file with the actions resource and prints the result.
 * Arguments: the photo file, then optionally the server's address (default http://localhost:8080/).
 *
 */
public class ClassifyPhotoExample
{

  public static void main(String[] args) throws Exception {
    Path photo = Paths.get(args[0]);
    FaceImage image = new FaceImage()
        .setImageContent(ByteString.copy(Files.readAllBytes(photo)))
        .setImageName(photo.getFileName().toString());
    HttpClientFactory factory = new HttpClientFactory();
    // The empty map leaves every transport property at its default.
    RestClient client = new RestClient(new TransportClientAdapter(factory.getClient(Collections.<String, String>emptyMap())),
        args.length > 1 ? args[1] : "http://localhost:8080/");
    try {
      FaceClassification result = client.sendRequest(
          new ActionsRequestBuilders().actionClassifyPhoto().faceImageParam(image).build()).getResponseEntity();
      System.out.println("matchedProfile: " + result.getMatchedProfile());
      System.out.println("metadata: " + result.getMetadata());
    } catch (RestLiResponseException e) {
      System.out.println("refused with status " + e.getStatus() + ": " + e.getServiceErrorMessage());
    } finally {
      // Runs on success and on refusal alike: the client goes down before the factory whose
      // transport it uses, and each get() blocks until its shutdown completes, so the process can
      // exit.
      FutureCallback<None> clientDone = new FutureCallback<None>();
      client.shutdown(clientDone);
      clientDone.get();
      FutureCallback<None> factoryDone = new FutureCallback<None>();
      factory.shutdown(factoryDone);
      factoryDone.get();
    }
  }

}
