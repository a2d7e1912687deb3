/*
 * Wraps a schema-checked record whose one field, dataMap, maps string keys to string values, over
 * a Rest.li DataMap. The schema is parsed once at class load, and the accessors go through the
 * single field handle. The getter returns a StringMap view over the nested map. The nested Fields
 * class builds a PathSpec to that field.
 */
package com.chinamobile.faceClassification.server;

import com.linkedin.data.DataMap;
import com.linkedin.data.schema.PathSpec;
import com.linkedin.data.schema.RecordDataSchema;
import com.linkedin.data.template.DataTemplateUtil;
import com.linkedin.data.template.GetMode;
import com.linkedin.data.template.RecordTemplate;
import com.linkedin.data.template.SetMode;
import com.linkedin.data.template.StringMap;

import java.util.List;

/**
 * Represents the metadata of the face classification result
 * 
 */
public class Metadata
    extends RecordTemplate
{

    /**
     * Shared root path with no components, returned by fields().
     */
    private final static Metadata.Fields _fields = new Metadata.Fields();
    /**
     * dataMap is required, and every value in it must be a string.
     */
    private final static RecordDataSchema SCHEMA = ((RecordDataSchema) DataTemplateUtil.parseSchema("{\"type\":\"record\",\"name\":\"Metadata\",\"namespace\":\"com.chinamobile.faceClassification.server\",\"doc\":\"Represents the metadata of the face classification result\",\"fields\":[{\"name\":\"dataMap\",\"type\":{\"type\":\"map\",\"values\":\"string\"},\"doc\":\"the metadata attributes in a map format\"}]}"));
    /**
     * Must follow SCHEMA, since static fields initialize in textual order.
     */
    private final static RecordDataSchema.Field FIELD_DataMap = SCHEMA.getField("dataMap");

    public Metadata() {
        super(new DataMap(), SCHEMA);
    }

    /**
     * Wraps the passed map, so an existing dataMap entry is readable at once and writes go into
     * that map.
     */
    public Metadata(DataMap map) {
        super(map, SCHEMA);
    }

    public static Metadata.Fields fields() {
        return _fields;
    }

    /**
     * Existence checker for dataMap
     * 
     * @see Metadata.Fields#dataMap
     */
    public boolean hasDataMap() {
        // True once any map, even an empty one, has been stored under dataMap.
        return contains(FIELD_DataMap);
    }

    /**
     * Remover for dataMap
     * 
     * @see Metadata.Fields#dataMap
     */
    public void removeDataMap() {
        remove(FIELD_DataMap);
    }

    /**
     * Getter for dataMap
     * 
     * @see Metadata.Fields#dataMap
     */
    public StringMap getDataMap(GetMode mode) {
        // Wraps the nested map as a StringMap, so put calls on the result change this record's
        // map; STRICT throws when dataMap is absent.
        return obtainWrapped(FIELD_DataMap, StringMap.class, mode);
    }

    /**
     * Getter for dataMap
     * 
     * @see Metadata.Fields#dataMap
     */
    public StringMap getDataMap() {
        // Defaults to STRICT, so a freshly built Metadata throws here until setDataMap runs.
        return getDataMap(GetMode.STRICT);
    }

    /**
     * Setter for dataMap
     * 
     * @see Metadata.Fields#dataMap
     */
    public Metadata setDataMap(StringMap newValue, SetMode mode) {
        putWrapped(FIELD_DataMap, StringMap.class, newValue, mode);
        return this;
    }

    /**
     * Setter for dataMap
     * 
     * @see Metadata.Fields#dataMap
     */
    public Metadata setDataMap(StringMap newValue) {
        // DISALLOW_NULL makes a null map throw; an empty StringMap is accepted and makes
        // hasDataMap return true.
        putWrapped(FIELD_DataMap, StringMap.class, newValue, SetMode.DISALLOW_NULL);
        return this;
    }

    @Override
    public Metadata clone()
        throws CloneNotSupportedException
    {
        // clone is shallow, so the clone and this record share the nested dataMap; copy below
        // duplicates it.
        return ((Metadata) super.clone());
    }

    @Override
    public Metadata copy()
        throws CloneNotSupportedException
    {
        return ((Metadata) super.copy());
    }

    /**
     * Fields definition for Metadata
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
         * the metadata attributes in a map format
         * 
         * @see Metadata#dataMap
         */
        public PathSpec dataMap() {
            // Path to the whole map; keys inside it get no builder here.
            return new PathSpec(getPathComponents(), "dataMap");
        }

    }

}
