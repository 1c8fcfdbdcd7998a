/*
 * Answers questions about entity metadata: finding a field by key on the header or on any entry,
 * telling whether a field name that may be dotted belongs to an entry, listing property names, and
 * finding the main-org property and operation captions. Entry lookups go through getEntryProps,
 * which keeps EntryProp properties but drops LinkEntryProp, and they search entries in declaration
 * order with the first match winning. Dotted names are reduced by getPrefix to the part before the
 * first dot.
 */
package kd.scmc.ccm.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.LinkEntryProp;
import kd.bos.entity.property.MainOrgProp;
import kd.bos.servicehelper.MetadataServiceHelper;

public class MetadataUtils
{
    /**
     * 根据单据标识和属性标识，获取主表或分录字段实例，
     * 
     * @param entityKey 单据标识
     * @param key 属性标识
     * @return 获取对应的字段实例
     */
    public static DynamicProperty getProperty(String entityKey, String key)
    {
        // Loads the metadata by entity key and delegates, so both overloads search the same way.
        MainEntityType dt = MetadataServiceHelper.getDataEntityType(entityKey);
        return getProperty(dt, key);
    }

    /**
     * 从单据类型元数据实例中，根据属性标识，获取主表和分录字段实例
     * 
     * @param dt 单据类型类元数据实例
     * @param key 字段名称或编码
     * @return 获取对应的字段实例
     */
    public static DynamicProperty getProperty(MainEntityType dt, String key)
    {
        // Header fields win; entries are searched only when the header has no property with this
        // key, so a key present on both returns the header one, and a key found nowhere returns
        // null.
        DynamicProperty property = dt.getProperty(key);
        if (property == null)
        {
            List<EntryProp> entryProps = getEntryProps(dt);
            for (EntryProp entryProp : entryProps)
            {
                property = entryProp._collectionItemPropertyType.getProperty(key);
                if (property != null)
                {
                    return property;
                }
            }
        }
        return property;
    }
    
    /**
     * 判断指定的元数据中是否包含指定的属性
     * @param dataEntityType    待检查的元数据实例
     * @param fieldName         属性标识
     * @return true：包含该属性
     */
    public static boolean containsProperty(IDataEntityType dataEntityType, String fieldName)
    {
        // The cast requires a MainEntityType, so any other IDataEntityType implementation fails
        // here.
        return getProperty((MainEntityType)dataEntityType, fieldName) != null;
    }

    /**
     * 集合内是否有属性为分录内字段
     *
     * @param fields          字段集合
     * @param dataEntityType  元数据
     * @return true：当前集合内包含分录字段
     */
    public static boolean containsEntryField(Collection<String> fields, MainEntityType dataEntityType) {
        for (String field : fields) {
            if (isEntryField(dataEntityType, field)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断字段是否为分录内字段，通过字段前缀前缀获取属性，如果属性不存在判断为分录内字段，支持多层级
     *
     * @param dt        单据类型元数据
     * @param propName  字段
     * @return true：当前字段为分录字段
     */
    public static boolean isEntryField( MainEntityType dt, String propName) {
        List<EntryProp> entryProps = getEntryProps(dt);
        // For example, "entryentity.qty" gives the prefix "entryentity", and a name without a dot
        // is its own prefix.
        String prefix = getPrefix(propName);
        for (EntryProp entryProp : entryProps) {
            // A prefix that names an entry itself, in any letter case, marks the field as an entry
            // field.
            if(entryProp.getName().equalsIgnoreCase(prefix)){
                return true;
            }
        }
        // Otherwise the field counts as an entry field exactly when the header has no property
        // named by the prefix, so an unknown name also returns true; "material.name" with a header
        // field material returns false.
        DynamicProperty property = dt.getProperty(prefix);
        return property == null;
    }

    /**
     * 传入的字段名可能是多级字段，判断该字段是否属于分录内字段，获取分录标识
     *
     * @param dt        单据元数据实例
     * @param propName  字段名
     * @return 分录标识
     */
    public static String getEntryKey( MainEntityType dt, String propName) {
        String prefix = getPrefix(propName);
        List<EntryProp> entryProps = getEntryProps(dt);
        for (EntryProp entryProp : entryProps) {
            // Looks the prefix up among each entry's item fields, so for "qty.id" the name of the
            // entry holding qty is returned; the result is null when no entry has it.
            if(entryProp._collectionItemPropertyType.getProperty(prefix) != null){
                return entryProp.getName();
            }
        }
        return null;
    }

    private static String getPrefix(String str){
        // A dot at position 0, or no dot at all, keeps the whole string: ".x" stays ".x", while
        // "a.b" gives "a".
        int index = str.indexOf('.');
        index = index > 0 ? index : str.length();
        return str.substring(0, index);
    }

    /**
     * 获取单据中所有属性
     * @param bill 单据数据包
     * @return 属性名列表
     */
    public static List<String> getProperties(DynamicObject bill)  {
        List<String> props = new ArrayList<>();
        DataEntityPropertyCollection properties = bill.getDataEntityType().getProperties();
        for(IDataEntityProperty prop : properties){
            // Entry item field names are added before the entry's own name. The list is not
            // deduplicated, and this test includes link entries, unlike getEntryProps.
            if(prop instanceof EntryProp){
                DataEntityPropertyCollection entryProperties = ((EntryProp)prop)._collectionItemPropertyType.getProperties();
                for(IDataEntityProperty eProp : entryProperties){
                    props.add(eProp.getName());
                }
            }
            props.add(prop.getName());
        }
        return props;
    }

    /**
     * 获取实体类型下所有分录属性
     *
     * @param dataType 元数据类型
     * @return 分录列表
     */
    public static List<EntryProp> getEntryProps(IDataEntityType dataType) {
        List<EntryProp> entrys = new ArrayList<>();
        DataEntityPropertyCollection properties = dataType.getProperties();

        for (IDataEntityProperty pro :properties) {
            // Link entries are excluded, so getProperty, isEntryField and getEntryKey ignore them.
            if (pro instanceof EntryProp && !(pro instanceof LinkEntryProp)) {
                entrys.add((EntryProp) pro);
            }
        }
        return entrys;
    }

    /**
     * 获取单据上的主组织属性
     *
     * @param entityKey 单据标识
     * @return 主组织属性
     */
    public static IDataEntityProperty getMainOrgProp(String entityKey) {
        MainEntityType dt = MetadataServiceHelper.getDataEntityType(entityKey);
        DataEntityPropertyCollection properties = dt.getProperties();
        for(IDataEntityProperty prop : properties){
            // Returns the first main-org property in declaration order, or null if the entity has
            // none.
            if(prop instanceof MainOrgProp){
                return prop;
            }
        }
        return null;
    }


    // 判断实体中是否存在该属性
    public static  boolean isExistProperty(DynamicObject bill,String propertyName) {
        boolean isExistProperty = false;
        DynamicObjectType dynamicObjectType  = bill.getDynamicObjectType();
        if(dynamicObjectType != null) {
            // Checks only this object's own type, not the item types of its entries.
            DynamicProperty  property = dynamicObjectType.getProperty(propertyName);
            if(property != null) {
                isExistProperty = true;
            }
        }
        return isExistProperty;
    }


    /**
     * 获取操作显示名称
     * @param entityKey 单据标识
     * @param op 操作标识
     * @return 操作显示名称，找不到时返回操作标识
     */
    @SuppressWarnings("unchecked")
    public static String getOpDisplayName(String entityKey,String op){
        List<Map<String, Object>> entityOperates = EntityMetadataCache.getDataEntityOperate(entityKey);
        for (Map<String,Object> opConfigs : entityOperates) {
            // Objects.equals makes a null op match an operation whose key is absent or null; the
            // caption is read from that operation's name map in the current locale.
            if(Objects.equals(op, opConfigs.get("key"))){
                LocaleString caption = LocaleString.fromMap((Map<String,String>)opConfigs.get("name"));
                return caption.getLocaleValue();
            }
        }
        // Falling back to the operation key gives callers a non-null caption for any unknown
        // non-null op.
        return op;
    }
}
