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
 * Represents a profile of a given employee
 * 
 */
public class Profile
    extends RecordTemplate
{

    private final static Profile.Fields _fields = new Profile.Fields();
    /**
     * profileId is the only optional field. title, phone and name are required, so strict reads of
     * those throw when absent. The same record is embedded in the FaceClassification schema, and
     * both copies must match.
     */
    private final static RecordDataSchema SCHEMA = ((RecordDataSchema) DataTemplateUtil.parseSchema("{\"type\":\"record\",\"name\":\"Profile\",\"namespace\":\"com.chinamobile.faceClassification.server\",\"doc\":\"Represents a profile of a given employee\",\"fields\":[{\"name\":\"profileId\",\"type\":\"long\",\"doc\":\"system generated ID for this profile\",\"optional\":true},{\"name\":\"title\",\"type\":\"string\",\"doc\":\"The employee's title\"},{\"name\":\"phone\",\"type\":\"string\",\"doc\":\"The employee's phone number\"},{\"name\":\"name\",\"type\":\"string\",\"doc\":\"The employee's name\"}]}"));
    /**
     * These lookups read SCHEMA, so they must stay after it. Each name must match the schema JSON.
     */
    private final static RecordDataSchema.Field FIELD_ProfileId = SCHEMA.getField("profileId");
    private final static RecordDataSchema.Field FIELD_Title = SCHEMA.getField("title");
    private final static RecordDataSchema.Field FIELD_Phone = SCHEMA.getField("phone");
    private final static RecordDataSchema.Field FIELD_Name = SCHEMA.getField("name");

    public Profile() {
        // A new Profile starts with no fields set, so every has-checker returns false until the
        // setters run.
        super(new DataMap(), SCHEMA);
    }

    public Profile(DataMap map) {
        super(map, SCHEMA);
    }

    public static Profile.Fields fields() {
        return _fields;
    }

    /**
     * Existence checker for profileId
     * 
     * @see Profile.Fields#profileId
     */
    public boolean hasProfileId() {
        return contains(FIELD_ProfileId);
    }

    /**
     * Remover for profileId
     * 
     * @see Profile.Fields#profileId
     */
    public void removeProfileId() {
        remove(FIELD_ProfileId);
    }

    /**
     * Getter for profileId
     * 
     * @see Profile.Fields#profileId
     */
    public Long getProfileId(GetMode mode) {
        // Long.class matches the schema type long. The boxed return type lets an absent value come
        // back as null.
        return obtainDirect(FIELD_ProfileId, Long.class, mode);
    }

    /**
     * Getter for profileId
     * 
     * @see Profile.Fields#profileId
     */
    public Long getProfileId() {
        // profileId is optional with no default, so STRICT returns null when it is absent instead
        // of throwing.
        return getProfileId(GetMode.STRICT);
    }

    /**
     * Setter for profileId
     * 
     * @see Profile.Fields#profileId
     */
    public Profile setProfileId(Long newValue, SetMode mode) {
        putDirect(FIELD_ProfileId, Long.class, Long.class, newValue, mode);
        return this;
    }

    /**
     * Setter for profileId
     * 
     * @see Profile.Fields#profileId
     */
    public Profile setProfileId(Long newValue) {
        // A null Long throws here. Use the two-argument form with SetMode.REMOVE_IF_NULL to drop
        // the field instead.
        putDirect(FIELD_ProfileId, Long.class, Long.class, newValue, SetMode.DISALLOW_NULL);
        return this;
    }

    /**
     * Setter for profileId
     * 
     * @see Profile.Fields#profileId
     */
    public Profile setProfileId(long newValue) {
        // The primitive overload can never receive null. The value is boxed to Long to match the
        // stored type.
        putDirect(FIELD_ProfileId, Long.class, Long.class, newValue, SetMode.DISALLOW_NULL);
        return this;
    }

    /**
     * Existence checker for title
     * 
     * @see Profile.Fields#title
     */
    public boolean hasTitle() {
        return contains(FIELD_Title);
    }

    /**
     * Remover for title
     * 
     * @see Profile.Fields#title
     */
    public void removeTitle() {
        remove(FIELD_Title);
    }

    /**
     * Getter for title
     * 
     * @see Profile.Fields#title
     */
    public String getTitle(GetMode mode) {
        return obtainDirect(FIELD_Title, String.class, mode);
    }

    /**
     * Getter for title
     * 
     * @see Profile.Fields#title
     */
    public String getTitle() {
        // title is required, so STRICT throws when it is absent.
        return getTitle(GetMode.STRICT);
    }

    /**
     * Setter for title
     * 
     * @see Profile.Fields#title
     */
    public Profile setTitle(String newValue, SetMode mode) {
        putDirect(FIELD_Title, String.class, String.class, newValue, mode);
        return this;
    }

    /**
     * Setter for title
     * 
     * @see Profile.Fields#title
     */
    public Profile setTitle(String newValue) {
        putDirect(FIELD_Title, String.class, String.class, newValue, SetMode.DISALLOW_NULL);
        return this;
    }

    /**
     * Existence checker for phone
     * 
     * @see Profile.Fields#phone
     */
    public boolean hasPhone() {
        return contains(FIELD_Phone);
    }

    /**
     * Remover for phone
     * 
     * @see Profile.Fields#phone
     */
    public void removePhone() {
        remove(FIELD_Phone);
    }

    /**
     * Getter for phone
     * 
     * @see Profile.Fields#phone
     */
    public String getPhone(GetMode mode) {
        return obtainDirect(FIELD_Phone, String.class, mode);
    }

    /**
     * Getter for phone
     * 
     * @see Profile.Fields#phone
     */
    public String getPhone() {
        // phone and name behave like title: their strict getters throw when the field is absent.
        return getPhone(GetMode.STRICT);
    }

    /**
     * Setter for phone
     * 
     * @see Profile.Fields#phone
     */
    public Profile setPhone(String newValue, SetMode mode) {
        putDirect(FIELD_Phone, String.class, String.class, newValue, mode);
        return this;
    }

    /**
     * Setter for phone
     * 
     * @see Profile.Fields#phone
     */
    public Profile setPhone(String newValue) {
        putDirect(FIELD_Phone, String.class, String.class, newValue, SetMode.DISALLOW_NULL);
        return this;
    }

    /**
     * Existence checker for name
     * 
     * @see Profile.Fields#name
     */
    public boolean hasName() {
        return contains(FIELD_Name);
    }

    /**
     * Remover for name
     * 
     * @see Profile.Fields#name
     */
    public void removeName() {
        remove(FIELD_Name);
    }

    /**
     * Getter for name
     * 
     * @see Profile.Fields#name
     */
    public String getName(GetMode mode) {
        return obtainDirect(FIELD_Name, String.class, mode);
    }

    /**
     * Getter for name
     * 
     * @see Profile.Fields#name
     */
    public String getName() {
        return getName(GetMode.STRICT);
    }

    /**
     * Setter for name
     * 
     * @see Profile.Fields#name
     */
    public Profile setName(String newValue, SetMode mode) {
        putDirect(FIELD_Name, String.class, String.class, newValue, mode);
        return this;
    }

    /**
     * Setter for name
     * 
     * @see Profile.Fields#name
     */
    public Profile setName(String newValue) {
        putDirect(FIELD_Name, String.class, String.class, newValue, SetMode.DISALLOW_NULL);
        return this;
    }

    @Override
    public Profile clone()
        throws CloneNotSupportedException
    {
        // clone copies only the top-level map, while copy duplicates nested data as well.
        return ((Profile) super.clone());
    }

    @Override
    public Profile copy()
        throws CloneNotSupportedException
    {
        return ((Profile) super.copy());
    }

    /**
     * Fields definition for Profile
     * 
     */
    public static class Fields
        extends PathSpec
    {


        public Fields(List<String> path, String name) {
            super(path, name);
        }

        public Fields() {
            super();
        }

        /**
         * system generated ID for this profile
         * 
         * @see Profile#profileId
         */
        public PathSpec profileId() {
            // Paths are relative to this Fields. When reached through
            // FaceClassification.fields().matchedProfile(), profileId() gives
            // matchedProfile/profileId.
            return new PathSpec(getPathComponents(), "profileId");
        }

        /**
         * The employee's title
         * 
         * @see Profile#title
         */
        public PathSpec title() {
            return new PathSpec(getPathComponents(), "title");
        }

        /**
         * The employee's phone number
         * 
         * @see Profile#phone
         */
        public PathSpec phone() {
            return new PathSpec(getPathComponents(), "phone");
        }

        /**
         * The employee's name
         * 
         * @see Profile#name
         */
        public PathSpec name() {
            return new PathSpec(getPathComponents(), "name");
        }

    }

}
