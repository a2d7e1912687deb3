/*
 * Builds Rest.li client requests for the "actions" resource, which has one action, classifyPhoto,
 * that takes a FaceImage and returns a FaceClassification. A static block builds one ResourceSpec,
 * shared by all instances, that describes the action's parameter and return value. Each instance
 * keeps a URI template and request options and passes them, with that spec, to each OPTIONS or
 * classifyPhoto builder it creates. A caller creates an instance, calls actionClassifyPhoto, sets
 * the image with paramFaceImage, then builds the request.
 */
package com.chinamobile.faceClassification.server;

import com.linkedin.data.template.DataTemplateUtil;
import com.linkedin.data.template.DynamicRecordMetadata;
import com.linkedin.data.template.FieldDef;
import com.linkedin.restli.client.OptionsRequestBuilder;
import com.linkedin.restli.client.RestliRequestOptions;
import com.linkedin.restli.common.ResourceMethod;
import com.linkedin.restli.common.ResourceSpec;
import com.linkedin.restli.common.ResourceSpecImpl;
import com.linkedin.restli.internal.common.URIParamUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;

/**
 * Deprecated builders for the actions resource.
 *
 * @deprecated
 *     Use {@link ActionsRequestBuilders} instead.
 *
 */
@Deprecated
public class ActionsBuilders
{

  /**
   * Path the requests target: "actions" by default, or the caller's primaryResourceName as given.
   */
  private final String _baseUriTemplate;
  /**
   * Never null after construction, because assignRequestOptions replaces null with
   * DEFAULT_OPTIONS.
   */
  private RestliRequestOptions _requestOptions;
  private static final String ORIGINAL_RESOURCE_PATH = "actions";
  /**
   * Read by ActionsDoClassifyPhotoBuilder, which looks up the faceImage field definition in it by
   * action name and field name.
   */
  private final static ResourceSpec _resourceSpec;
  static {
    HashMap<String, DynamicRecordMetadata> requestMetadataMap = new HashMap<String, DynamicRecordMetadata>();
    // The field name "faceImage" must match the name paramFaceImage looks up, or that lookup finds
    // no definition for the argument.
    final ArrayList<FieldDef<?>> classifyphotoFieldDefs = new ArrayList<FieldDef<?>>();
    classifyphotoFieldDefs.add(new com.linkedin.data.template.FieldDef<FaceImage>("faceImage", com.chinamobile.faceClassification.server.FaceImage.class, DataTemplateUtil.getSchema(com.chinamobile.faceClassification.server.FaceImage.class)));
    DynamicRecordMetadata actionClassifyPhotoParams = new DynamicRecordMetadata("classifyPhoto", classifyphotoFieldDefs);
    requestMetadataMap.put("classifyPhoto", actionClassifyPhotoParams);
    HashMap<String, DynamicRecordMetadata> responseMetadataMap = new HashMap<String, DynamicRecordMetadata>();
    // The action's result is described as a single field named "value" that holds a
    // FaceClassification.
    DynamicRecordMetadata actionClassifyPhotoReturnType = new DynamicRecordMetadata("classifyPhoto", Collections.singletonList(new com.linkedin.data.template.FieldDef<FaceClassification>("value", com.chinamobile.faceClassification.server.FaceClassification.class, DataTemplateUtil.getSchema(com.chinamobile.faceClassification.server.FaceClassification.class))));
    responseMetadataMap.put("classifyPhoto", actionClassifyPhotoReturnType);
    // The empty method set means the spec lists no standard resource methods, so only the action
    // metadata in the two maps describes this resource.
    _resourceSpec = new ResourceSpecImpl(EnumSet.noneOf(ResourceMethod.class), requestMetadataMap, responseMetadataMap, Void.class, null, null, null, Collections.<String, Class<?>> emptyMap());
  }

  public ActionsBuilders() {
    this(RestliRequestOptions.DEFAULT_OPTIONS);
  }

  public ActionsBuilders(RestliRequestOptions requestOptions) {
    _baseUriTemplate = ORIGINAL_RESOURCE_PATH;
    _requestOptions = assignRequestOptions(requestOptions);
  }

  /**
   * The name becomes the URI template unchanged, in place of "actions".
   */
  public ActionsBuilders(String primaryResourceName) {
    this(primaryResourceName, RestliRequestOptions.DEFAULT_OPTIONS);
  }

  public ActionsBuilders(String primaryResourceName, RestliRequestOptions requestOptions) {
    _baseUriTemplate = primaryResourceName;
    _requestOptions = assignRequestOptions(requestOptions);
  }

  private String getBaseUriTemplate() {
    return _baseUriTemplate;
  }

  public RestliRequestOptions getRequestOptions() {
    return _requestOptions;
  }

  /**
   * Computed from the template on every call rather than cached.
   */
  public String[] getPathComponents() {
    return URIParamUtils.extractPathComponentsFromUriTemplate(_baseUriTemplate);
  }

  /**
   * if null is passed in, returns the default options, otherwise returns requestOptions
   */
  private static RestliRequestOptions assignRequestOptions(RestliRequestOptions requestOptions) {
    if (requestOptions == null) {
      return RestliRequestOptions.DEFAULT_OPTIONS;
    } else {
      return requestOptions;
    }
  }

  /**
   * Static, so it returns "actions" even for an instance built with another primaryResourceName.
   */
  public static String getPrimaryResource() {
    return "actions";
  }

  /**
   * Initiates a request to retrieve all OPTIONS metadata of the actions resource.
   *
   * @return
   *     a request builder for the OPTIONS method
   */
  public OptionsRequestBuilder options() {
    // Uses the same template and options as the action requests this instance builds.
    return new OptionsRequestBuilder(getBaseUriTemplate(), getRequestOptions());
  }

  /**
   * Initiates a classifyPhoto action request
   *
   * @return
   *     a request builder for the action method
   */
  public ActionsDoClassifyPhotoBuilder actionClassifyPhoto() {
    // Returns a new builder on each call, so requests don't share parameters;
    // FaceClassification.class is the response type the request is typed with.
    return new ActionsDoClassifyPhotoBuilder(getBaseUriTemplate(), FaceClassification.class, _resourceSpec, getRequestOptions());
  }

}
