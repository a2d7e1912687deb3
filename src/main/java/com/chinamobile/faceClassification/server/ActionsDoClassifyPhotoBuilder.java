/*
 * Builds one classifyPhoto action request: the constructor sets the action name, and
 * paramFaceImage attaches the image argument using the field definition found in the ResourceSpec
 * passed in. That spec must therefore hold classifyPhoto request metadata with a faceImage field.
 */
package com.chinamobile.faceClassification.server;

import com.linkedin.restli.client.RestliRequestOptions;
import com.linkedin.restli.client.base.ActionRequestBuilderBase;
import com.linkedin.restli.common.ResourceSpec;

/**
 * Deprecated builder for action <code>classifyPhoto(faceImage)</code>.
 *
 * @deprecated
 *     Use {@link ActionsDoClassifyPhotoRequestBuilder} instead.
 *
 */
@Deprecated
public class ActionsDoClassifyPhotoBuilder
    extends ActionRequestBuilderBase<Void, FaceClassification, ActionsDoClassifyPhotoBuilder>
{

  public ActionsDoClassifyPhotoBuilder(String baseUriTemplate, Class<FaceClassification> responseClass, ResourceSpec resourceSpec, RestliRequestOptions requestOptions) {
    super(baseUriTemplate, responseClass, resourceSpec, requestOptions);
    // Must match the metadata key "classifyPhoto" that paramFaceImage uses for its lookup.
    super.name("classifyPhoto");
  }

  public ActionsDoClassifyPhotoBuilder paramFaceImage(final com.chinamobile.faceClassification.server.FaceImage value) {
    // Returns this so calls can be chained.
    super.setReqParam(_resourceSpec.getRequestMetadata("classifyPhoto").getFieldDef("faceImage"), value);
    return this;
  }

}
