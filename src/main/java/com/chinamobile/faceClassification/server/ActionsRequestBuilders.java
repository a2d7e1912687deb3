/*
 * Builds Rest.li client requests for the "actions" resource and its single action, classifyPhoto,
 * which takes a FaceImage and returns a FaceClassification. A static block builds one
 * ResourceSpec, shared by all instances, that describes the parameter and the return value. The
 * URI template and request options are kept by BuilderBase; each factory method passes them, with
 * the spec, to a new ActionsDoClassifyPhotoRequestBuilder or OptionsRequestBuilder.
 */
package com.chinamobile.faceClassification.server;

import com.linkedin.data.template.DataTemplateUtil;
import com.linkedin.data.template.DynamicRecordMetadata;
import com.linkedin.data.template.FieldDef;
import com.linkedin.restli.client.OptionsRequestBuilder;
import com.linkedin.restli.client.RestliRequestOptions;
import com.linkedin.restli.client.base.BuilderBase;
import com.linkedin.restli.common.ResourceMethod;
import com.linkedin.restli.common.ResourceSpec;
import com.linkedin.restli.common.ResourceSpecImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;

/**
 * Request Builders for the actions resource.
 *
 */
public class ActionsRequestBuilders
    extends BuilderBase
{

  private static final String ORIGINAL_RESOURCE_PATH = "actions";
  /**
   * Read by ActionsDoClassifyPhotoRequestBuilder to find the faceImage field definition by action
   * name and field name.
   */
  private final static ResourceSpec _resourceSpec;
  static {
    HashMap<String, DynamicRecordMetadata> requestMetadataMap = new HashMap<String, DynamicRecordMetadata>();
    final ArrayList<FieldDef<?>> classifyphotoFieldDefs = new ArrayList<FieldDef<?>>();
    // "faceImage" must match the name faceImageParam looks up, or that lookup finds no definition
    // for the argument.
    classifyphotoFieldDefs.add(new com.linkedin.data.template.FieldDef<FaceImage>("faceImage", com.chinamobile.faceClassification.server.FaceImage.class, DataTemplateUtil.getSchema(com.chinamobile.faceClassification.server.FaceImage.class)));
    DynamicRecordMetadata actionClassifyPhotoParams = new DynamicRecordMetadata("classifyPhoto", classifyphotoFieldDefs);
    requestMetadataMap.put("classifyPhoto", actionClassifyPhotoParams);
    HashMap<String, DynamicRecordMetadata> responseMetadataMap = new HashMap<String, DynamicRecordMetadata>();
    // The action's result is described as one field named "value" that holds a FaceClassification.
    DynamicRecordMetadata actionClassifyPhotoReturnType = new DynamicRecordMetadata("classifyPhoto", Collections.singletonList(new com.linkedin.data.template.FieldDef<FaceClassification>("value", com.chinamobile.faceClassification.server.FaceClassification.class, DataTemplateUtil.getSchema(com.chinamobile.faceClassification.server.FaceClassification.class))));
    responseMetadataMap.put("classifyPhoto", actionClassifyPhotoReturnType);
    // The empty method set means the spec lists no standard resource methods; the action metadata
    // maps are its only content.
    _resourceSpec = new ResourceSpecImpl(EnumSet.noneOf(ResourceMethod.class), requestMetadataMap, responseMetadataMap, Void.class, null, null, null, Collections.<String, Class<?>> emptyMap());
  }

  public ActionsRequestBuilders() {
    this(RestliRequestOptions.DEFAULT_OPTIONS);
  }

  public ActionsRequestBuilders(RestliRequestOptions requestOptions) {
    super(ORIGINAL_RESOURCE_PATH, requestOptions);
  }

  public ActionsRequestBuilders(String primaryResourceName) {
    this(primaryResourceName, RestliRequestOptions.DEFAULT_OPTIONS);
  }

  /**
   * primaryResourceName takes the place of "actions" as the base URI template.
   */
  public ActionsRequestBuilders(String primaryResourceName, RestliRequestOptions requestOptions) {
    super(primaryResourceName, requestOptions);
  }

  public static String getPrimaryResource() {
    // Static, so it returns "actions" even when an instance targets another primaryResourceName.
    return ORIGINAL_RESOURCE_PATH;
  }

  /**
   * Creates a request builder for the OPTIONS resource method.
   * @return An OPTIONS request builder for this resource.
   */
  public OptionsRequestBuilder options() {
    // Uses the same template and options as the action builders.
    return new OptionsRequestBuilder(getBaseUriTemplate(), getRequestOptions());
  }

  /**
   * Creates a request builder for a strongly typed action.
   * @return a request builder for the action.
   */
  public ActionsDoClassifyPhotoRequestBuilder actionClassifyPhoto() {
    // Returns a new builder on each call, so separate requests never share parameters.
    return new ActionsDoClassifyPhotoRequestBuilder(getBaseUriTemplate(), FaceClassification.class, _resourceSpec, getRequestOptions());
  }

}
