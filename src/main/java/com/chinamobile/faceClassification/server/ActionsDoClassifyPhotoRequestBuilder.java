/*
 * Builds one classifyPhoto action request: the constructor sets the action name, and
 * faceImageParam attaches the image argument using the field definition found in the given
 * ResourceSpec. That spec must hold classifyPhoto request metadata with a faceImage field.
 */
package com.chinamobile.faceClassification.server;

import com.linkedin.restli.client.RestliRequestOptions;
import com.linkedin.restli.client.base.ActionRequestBuilderBase;
import com.linkedin.restli.common.ResourceSpec;

/**
 * Request Builder used to build a strongly typed <code>classifyPhoto(faceImage)</code> request
 * to the actions resource.
 *
 */
public class ActionsDoClassifyPhotoRequestBuilder
    extends ActionRequestBuilderBase<Void, FaceClassification, ActionsDoClassifyPhotoRequestBuilder>
{


  public ActionsDoClassifyPhotoRequestBuilder(String baseUriTemplate, Class<FaceClassification> responseClass, ResourceSpec resourceSpec, RestliRequestOptions requestOptions) {
    super(baseUriTemplate, responseClass, resourceSpec, requestOptions);
    // Must match the metadata key "classifyPhoto" that faceImageParam uses for its lookup.
    super.name("classifyPhoto");
  }

  public ActionsDoClassifyPhotoRequestBuilder faceImageParam(final com.chinamobile.faceClassification.server.FaceImage value) {
    // Returns this so calls can be chained.
    super.setReqParam(_resourceSpec.getRequestMetadata("classifyPhoto").getFieldDef("faceImage"), value);
    return this;
  }

}
