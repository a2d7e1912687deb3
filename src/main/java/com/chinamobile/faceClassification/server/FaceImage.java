/*
 * Wraps a schema-checked record of an image's raw bytes and file name over a Rest.li DataMap. The
 * schema is parsed once at class load, and field handles are taken from it. Each accessor reads or
 * writes one map entry through its handle, with GetMode and SetMode deciding how missing fields
 * and null values are handled. The nested Fields class builds PathSpec paths to both fields.
 */
package com.chinamobile.faceClassification.server;

import com.linkedin.data.ByteString;
import com.linkedin.data.DataMap;
import com.linkedin.data.schema.PathSpec;
import com.linkedin.data.schema.RecordDataSchema;
import com.linkedin.data.template.DataTemplateUtil;
import com.linkedin.data.template.GetMode;
import com.linkedin.data.template.RecordTemplate;
import com.linkedin.data.template.SetMode;

import java.util.List;

/**
 * Represents an incoming image for face classification
 * 
 */
public class FaceImage
    extends RecordTemplate
{

    /**
     * Shared root path with no components; returned by fields() and never changed.
     */
    private final static FaceImage.Fields _fields = new FaceImage.Fields();
    /**
     * Inline JSON schema with two required fields, imageContent as bytes and imageName as a
     * string; neither is optional, so both must be set for strict reads to succeed.
     */
    private final static RecordDataSchema SCHEMA = ((RecordDataSchema) DataTemplateUtil.parseSchema("{\"type\":\"record\",\"name\":\"FaceImage\",\"namespace\":\"com.chinamobile.faceClassification.server\",\"doc\":\"Represents an incoming image for face classification\",\"fields\":[{\"name\":\"imageContent\",\"type\":\"bytes\",\"doc\":\"the binary content of the image\"},{\"name\":\"imageName\",\"type\":\"string\",\"doc\":\"the file name of the image\"}]}"));
    /**
     * Declared after SCHEMA because static initializers run in textual order; getField gives null
     * for a name the schema does not define.
     */
    private final static RecordDataSchema.Field FIELD_ImageContent = SCHEMA.getField("imageContent");
    private final static RecordDataSchema.Field FIELD_ImageName = SCHEMA.getField("imageName");

    public FaceImage() {
        // Starts empty, so hasImageContent and hasImageName both return false until the setters
        // run.
        super(new DataMap(), SCHEMA);
    }

    /**
     * Wraps the passed map, so values already in it are readable at once and setter writes go into
     * it.
     */
    public FaceImage(DataMap map) {
        super(map, SCHEMA);
    }

    public static FaceImage.Fields fields() {
        return _fields;
    }

    /**
     * Existence checker for imageContent
     * 
     * @see FaceImage.Fields#imageContent
     */
    public boolean hasImageContent() {
        // Tests only for the key, not the bytes, so an empty ByteString still counts as present.
        return contains(FIELD_ImageContent);
    }

    /**
     * Remover for imageContent
     * 
     * @see FaceImage.Fields#imageContent
     */
    public void removeImageContent() {
        remove(FIELD_ImageContent);
    }

    /**
     * Getter for imageContent
     * 
     * @see FaceImage.Fields#imageContent
     */
    public ByteString getImageContent(GetMode mode) {
        // The bytes schema type is held as a ByteString and read straight from the map; STRICT
        // throws if the field is absent, and NULL returns null.
        return obtainDirect(FIELD_ImageContent, ByteString.class, mode);
    }

    /**
     * Getter for imageContent
     * 
     * @see FaceImage.Fields#imageContent
     */
    public ByteString getImageContent() {
        // Defaults to STRICT, so calling this on a record whose content was removed or never set
        // throws.
        return getImageContent(GetMode.STRICT);
    }

    /**
     * Setter for imageContent
     * 
     * @see FaceImage.Fields#imageContent
     */
    public FaceImage setImageContent(ByteString newValue, SetMode mode) {
        // Under a mode that allows it, a null newValue removes or skips the field instead of
        // throwing; returns this record for chaining.
        putDirect(FIELD_ImageContent, ByteString.class, ByteString.class, newValue, mode);
        return this;
    }

    /**
     * Setter for imageContent
     * 
     * @see FaceImage.Fields#imageContent
     */
    public FaceImage setImageContent(ByteString newValue) {
        // DISALLOW_NULL makes null throw, so when this returns the map holds a value for
        // imageContent.
        putDirect(FIELD_ImageContent, ByteString.class, ByteString.class, newValue, SetMode.DISALLOW_NULL);
        return this;
    }

    /**
     * Existence checker for imageName
     * 
     * @see FaceImage.Fields#imageName
     */
    public boolean hasImageName() {
        // Presence check only, as in hasImageContent.
        return contains(FIELD_ImageName);
    }

    /**
     * Remover for imageName
     * 
     * @see FaceImage.Fields#imageName
     */
    public void removeImageName() {
        remove(FIELD_ImageName);
    }

    /**
     * Getter for imageName
     * 
     * @see FaceImage.Fields#imageName
     */
    public String getImageName(GetMode mode) {
        // Same rules as getImageContent, applied to the file name string.
        return obtainDirect(FIELD_ImageName, String.class, mode);
    }

    /**
     * Getter for imageName
     * 
     * @see FaceImage.Fields#imageName
     */
    public String getImageName() {
        // STRICT: an absent name throws.
        return getImageName(GetMode.STRICT);
    }

    /**
     * Setter for imageName
     * 
     * @see FaceImage.Fields#imageName
     */
    public FaceImage setImageName(String newValue, SetMode mode) {
        putDirect(FIELD_ImageName, String.class, String.class, newValue, mode);
        return this;
    }

    /**
     * Setter for imageName
     * 
     * @see FaceImage.Fields#imageName
     */
    public FaceImage setImageName(String newValue) {
        // Chained use, such as new FaceImage().setImageContent(bytes).setImageName(name), builds a
        // record that passes both strict getters.
        putDirect(FIELD_ImageName, String.class, String.class, newValue, SetMode.DISALLOW_NULL);
        return this;
    }

    @Override
    public FaceImage clone()
        throws CloneNotSupportedException
    {
        // The cast holds because clone keeps the runtime class; RecordTemplate's clone is shallow.
        return ((FaceImage) super.clone());
    }

    @Override
    public FaceImage copy()
        throws CloneNotSupportedException
    {
        // copy duplicates the whole map tree, unlike clone.
        return ((FaceImage) super.copy());
    }

    /**
     * Fields definition for FaceImage
     * 
     */
    public static class Fields
        extends PathSpec
    {


        /**
         * Prefixes field names with path and name, so another record's Fields can nest this one.
         */
        public Fields(List<String> path, String name) {
            super(path, name);
        }

        public Fields() {
            super();
        }

        /**
         * the binary content of the image
         * 
         * @see FaceImage#imageContent
         */
        public PathSpec imageContent() {
            // Leaf path, because bytes have no subfields; from the root it is the single component
            // imageContent.
            return new PathSpec(getPathComponents(), "imageContent");
        }

        /**
         * the file name of the image
         * 
         * @see FaceImage#imageName
         */
        public PathSpec imageName() {
            // Leaf path for the string name, built the same way as imageContent.
            return new PathSpec(getPathComponents(), "imageName");
        }

    }

}
