/*
 * Classifies an uploaded photo as the closest employee. The uploaded bytes become a FaceComparator
 * thumbnail, and every loaded employee is scanned for the smallest FaceComparator distance.
 * Employees are read once, at class initialisation, from employees.json and photo files on the
 * classpath, and each keeps its thumbnail, so a request only compares. The reply carries the
 * winning profile and a JSON metadata string holding the image name and that distance.
 */
package com.chinamobile.faceClassification.server;

import com.linkedin.data.DataMap;
import com.linkedin.data.codec.JacksonDataCodec;
import com.linkedin.data.template.StringMap;
import com.linkedin.restli.common.HttpStatus;
import com.linkedin.restli.server.RestLiServiceException;
import com.linkedin.restli.server.annotations.Action;
import com.linkedin.restli.server.annotations.ActionParam;
import com.linkedin.restli.server.annotations.RestLiActions;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The actions resource: classifies a face photo as the employee whose reference photo is closest.
 *
 */
@RestLiActions(name = "actions", namespace = "com.chinamobile.faceClassification.server")
public class ActionsResource
{

  private static final String EMPLOYEES_FOLDER = "/employees/";
  private static final JacksonDataCodec CODEC = new JacksonDataCodec();
  /**
   * Must stay below CODEC: static fields initialise in declaration order, and loadEmployees reads
   * CODEC, which would still be null if it were declared later; a loading failure makes class
   * initialisation fail.
   */
  private static final List<Employee> EMPLOYEES = loadEmployees();

  @Action(name = "classifyPhoto")
  public FaceClassification classifyPhoto(@ActionParam("faceImage") FaceImage faceImage) throws IOException {
    // thumbnail returns a 16 x 16 grayscale pixel array, or null when the bytes do not decode as
    // an image.
    int[] photo = FaceComparator.thumbnail(faceImage.getImageContent().copyBytes());
    if (photo == null) {
      throw new RestLiServiceException(HttpStatus.S_400_BAD_REQUEST,
          "imageContent of " + faceImage.getImageName() + " does not decode as an image");
    }
    Employee closest = null;
    double closestDistance = Double.MAX_VALUE;
    for (Employee employee : EMPLOYEES) {
      double distance = FaceComparator.distance(photo, employee._photo);
      // Strict less-than keeps the earliest employee in file order on a tie; distances run from 0
      // to 255, so every pixel off by 10 gives 10.0.
      if (distance < closestDistance) {
        closest = employee;
        closestDistance = distance;
      }
    }
    StringMap dataMap = new StringMap();
    dataMap.put("imageName", faceImage.getImageName());
    // StringMap holds only strings, so the distance travels as text, e.g. "10.0".
    dataMap.put("distance", String.valueOf(closestDistance));
    return new FaceClassification()
        .setMatchedProfile(closest._profile)
        .setMetadata(CODEC.mapToString(new Metadata().setDataMap(dataMap).data()));
  }

  /**
   * Each employees.json entry needs a photo file name, resolved in the same folder, and a profile
   * map.
   */
  private static List<Employee> loadEmployees() {
    try (Reader reader = new InputStreamReader(open("employees.json"), StandardCharsets.UTF_8)) {
      List<Employee> employees = new ArrayList<>();
      for (Object entry : CODEC.readList(reader)) {
        DataMap map = (DataMap) entry;
        try (InputStream photo = open(map.getString("photo"))) {
          employees.add(new Employee(new Profile(map.getDataMap("profile")), FaceComparator.thumbnail(photo.readAllBytes())));
        }
      }
      return employees;
    } catch (IOException e) {
      // Wrapped because a static initialiser cannot throw a checked exception.
      throw new UncheckedIOException(e);
    }
  }

  private static InputStream open(String fileName) {
    return ActionsResource.class.getResourceAsStream(EMPLOYEES_FOLDER + fileName);
  }

  private static final class Employee
  {
    private final Profile _profile;
    private final int[] _photo;

    private Employee(Profile profile, int[] photo) {
      _profile = profile;
      _photo = photo;
    }
  }

}
