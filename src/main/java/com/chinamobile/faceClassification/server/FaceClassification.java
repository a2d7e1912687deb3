/*
 * Wraps a schema-checked record holding the best matched employee profile and a metadata string,
 * on top of a Rest.li DataMap. The schema is parsed once when the class loads, and each field
 * handle is looked up from it. Getters and setters then read and write entries of the wrapped map
 * through those handles. The nested Fields class builds PathSpec paths to the same fields, and
 * matchedProfile hands off to Profile.Fields for deeper paths.
 */
package com.chinamobile.faceClassification.server;

import com.linkedin.data.DataMap;
import com.linkedin.data.schema.PathSpec;
import com.linkedin.data.schema.RecordDataSchema;
import com.linkedin.data.template.DataTemplateUtil;
import com.linkedin.data.template.GetMode;
import com.linkedin.data.template.RecordTemplate;
import com.linkedin.data.template.SetMode;

import java.util.List;

/**
 * Represents the face classification result, the most matched profile and its associated metadata
 * 
 */
public class FaceClassification
    extends RecordTemplate
{

    /**
     * Root path with no components, shared by every caller of fields(); its builders return new
     * PathSpec objects rather than changing it.
     */
    private final static FaceClassification.Fields _fields = new FaceClassification.Fields();
    /**
     * Parsed from inline JSON: matchedProfile is a required record with an optional long profileId
     * and required title, phone and name strings, and metadata is a required string.
     */
    private final static RecordDataSchema SCHEMA = ((RecordDataSchema) DataTemplateUtil.parseSchema("{\"type\":\"record\",\"name\":\"FaceClassification\",\"namespace\":\"com.chinamobile.faceClassification.server\",\"doc\":\"Represents the face classification result, the most matched profile and its associated metadata\",\"fields\":[{\"name\":\"matchedProfile\",\"type\":{\"type\":\"record\",\"name\":\"Profile\",\"doc\":\"Represents a profile of a given employee\",\"fields\":[{\"name\":\"profileId\",\"type\":\"long\",\"doc\":\"system generated ID for this profile\",\"optional\":true},{\"name\":\"title\",\"type\":\"string\",\"doc\":\"The employee's title\"},{\"name\":\"phone\",\"type\":\"string\",\"doc\":\"The employee's phone number\"},{\"name\":\"name\",\"type\":\"string\",\"doc\":\"The employee's name\"}]},\"doc\":\"matched employee profile\"},{\"name\":\"metadata\",\"type\":\"string\",\"doc\":\"The metadata of the classification\"}]}"));
    /**
     * Must stay after SCHEMA, because static fields initialize in textual order and getField needs
     * the parsed schema; a name the schema lacks would yield null here.
     */
    private final static RecordDataSchema.Field FIELD_MatchedProfile = SCHEMA.getField("matchedProfile");
    private final static RecordDataSchema.Field FIELD_Metadata = SCHEMA.getField("metadata");

    public FaceClassification() {
        // Starts with an empty map, so both required fields are absent and the no-argument getters
        // throw until the setters run.
        super(new DataMap(), SCHEMA);
    }

    /**
     * Wraps the given map instead of building a new one, so values already in it are readable at
     * once and setter writes land in it.
     */
    public FaceClassification(DataMap map) {
        super(map, SCHEMA);
    }

    /**
     * Chain from this shared root: for example, fields().matchedProfile().name() gives the path
     * components matchedProfile then name.
     */
    public static FaceClassification.Fields fields() {
        return _fields;
    }

    /**
     * Existence checker for matchedProfile
     * 
     * @see FaceClassification.Fields#matchedProfile
     */
    public boolean hasMatchedProfile() {
        // True only when the key is present in the map; a null set under a mode that removes or
        // ignores nulls leaves it absent.
        return contains(FIELD_MatchedProfile);
    }

    /**
     * Remover for matchedProfile
     * 
     * @see FaceClassification.Fields#matchedProfile
     */
    public void removeMatchedProfile() {
        // Both fields are required, so after removal the no-argument getter throws until the field
        // is set again.
        remove(FIELD_MatchedProfile);
    }

    /**
     * Getter for matchedProfile
     * 
     * @see FaceClassification.Fields#matchedProfile
     */
    public Profile getMatchedProfile(GetMode mode) {
        // Wraps the nested map as a Profile, so edits through the returned object change this
        // record's map. The mode handles a missing key: STRICT throws for this required field, and
        // NULL returns null.
        return obtainWrapped(FIELD_MatchedProfile, Profile.class, mode);
    }

    /**
     * Getter for matchedProfile
     * 
     * @see FaceClassification.Fields#matchedProfile
     */
    public Profile getMatchedProfile() {
        // Defaults to STRICT, so a missing matchedProfile throws rather than returning null.
        return getMatchedProfile(GetMode.STRICT);
    }

    /**
     * Setter for matchedProfile
     * 
     * @see FaceClassification.Fields#matchedProfile
     */
    public FaceClassification setMatchedProfile(Profile newValue, SetMode mode) {
        // The SetMode decides what a null newValue does, such as removing the field or ignoring
        // the call; a non-null Profile is stored by its underlying map.
        putWrapped(FIELD_MatchedProfile, Profile.class, newValue, mode);
        return this;
    }

    /**
     * Setter for matchedProfile
     * 
     * @see FaceClassification.Fields#matchedProfile
     */
    public FaceClassification setMatchedProfile(Profile newValue) {
        // DISALLOW_NULL makes a null argument throw instead of clearing the field.
        putWrapped(FIELD_MatchedProfile, Profile.class, newValue, SetMode.DISALLOW_NULL);
        return this;
    }

    /**
     * Existence checker for metadata
     * 
     * @see FaceClassification.Fields#metadata
     */
    public boolean hasMetadata() {
        return contains(FIELD_Metadata);
    }

    /**
     * Remover for metadata
     * 
     * @see FaceClassification.Fields#metadata
     */
    public void removeMetadata() {
        remove(FIELD_Metadata);
    }

    /**
     * Getter for metadata
     * 
     * @see FaceClassification.Fields#metadata
     */
    public String getMetadata(GetMode mode) {
        // Reads the string straight from the map without wrapping; absence is handled by the mode,
        // as in getMatchedProfile.
        return obtainDirect(FIELD_Metadata, String.class, mode);
    }

    /**
     * Getter for metadata
     * 
     * @see FaceClassification.Fields#metadata
     */
    public String getMetadata() {
        return getMetadata(GetMode.STRICT);
    }

    /**
     * Setter for metadata
     * 
     * @see FaceClassification.Fields#metadata
     */
    public FaceClassification setMetadata(String newValue, SetMode mode) {
        // Returns this so setters chain, e.g. new
        // FaceClassification().setMetadata(m).setMatchedProfile(p) fills both required fields.
        putDirect(FIELD_Metadata, String.class, String.class, newValue, mode);
        return this;
    }

    /**
     * Setter for metadata
     * 
     * @see FaceClassification.Fields#metadata
     */
    public FaceClassification setMetadata(String newValue) {
        putDirect(FIELD_Metadata, String.class, String.class, newValue, SetMode.DISALLOW_NULL);
        return this;
    }

    @Override
    public FaceClassification clone()
        throws CloneNotSupportedException
    {
        // The cast holds because clone keeps the runtime class; RecordTemplate's clone is shallow,
        // unlike copy below.
        return ((FaceClassification) super.clone());
    }

    @Override
    public FaceClassification copy()
        throws CloneNotSupportedException
    {
        // copy duplicates the whole map tree, and the narrowing cast spares callers their own
        // cast.
        return ((FaceClassification) super.copy());
    }

    /**
     * Fields definition for FaceClassification
     * 
     */
    public static class Fields
        extends PathSpec
    {


        /**
         * Prefixes later field names with path and name, which lets another record's Fields nest
         * this record.
         */
        public Fields(List<String> path, String name) {
            super(path, name);
        }

        public Fields() {
            super();
        }

        /**
         * Fields of matchedProfile
         * 
         * @see FaceClassification#matchedProfile
         */
        public Profile.Fields matchedProfile() {
            // Returns Profile.Fields rather than a plain PathSpec, so callers can keep descending
            // into the profile's own fields.
            return new Profile.Fields(getPathComponents(), "matchedProfile");
        }

        /**
         * The metadata of the classification
         * 
         * @see FaceClassification#metadata
         */
        public PathSpec metadata() {
            // A leaf path, since metadata is a plain string with no subfields.
            return new PathSpec(getPathComponents(), "metadata");
        }

    }

}
