/*
 * Stand-in for a face recognition engine, which no package here provides. It recognises no
 * faces: it decodes images with javax.imageio, reduces each to a small grayscale thumbnail and
 * compares two thumbnails by their mean pixel difference.
 */
package com.chinamobile.faceClassification.server;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

public final class FaceComparator
{
  private static final int SIZE = 16;

  private FaceComparator() {
  }

  /**
   * @return the grayscale pixels of a SIZE x SIZE thumbnail of the image, or null when the bytes
   *     do not decode as an image
   */
  public static int[] thumbnail(byte[] image) {
    BufferedImage decoded;
    try {
      decoded = ImageIO.read(new ByteArrayInputStream(image));
    } catch (IOException e) {
      return null;
    }
    if (decoded == null) {
      return null;
    }
    BufferedImage small = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_BYTE_GRAY);
    Graphics2D graphics = small.createGraphics();
    graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    graphics.drawImage(decoded, 0, 0, SIZE, SIZE, null);
    graphics.dispose();
    return small.getRaster().getPixels(0, 0, SIZE, SIZE, (int[]) null);
  }

  /**
   * @return the mean absolute difference of two thumbnails' pixels, from 0 (alike) to 255
   */
  public static double distance(int[] first, int[] second) {
    long sum = 0;
    for (int i = 0; i < first.length; i++) {
      sum += Math.abs(first[i] - second[i]);
    }
    return (double) sum / first.length;
  }
}
