/*
 * Decides whether a field value passes a filter in two stages. The first is an optional type test
 * on the field or its value, and the second is an optional script function looked up by key on the
 * context. FilterBuilder sets both parts on one ObjectFilter and returns it from build.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class ObjectFilter {
    private String lookupKey;
    private TypeFilter typeFilter;
    
    /**
     * A failed type test gives false. Otherwise the script function decides, if a key is set and
     * the context finds a function for it; with no key, or no function found, the result is true.
     */
    public final boolean evaluate(FieldValue fieldValue, Environment environment, ScriptContext context, List<Object> additionalParams) {
        if (this.typeFilter == null || this.typeFilter.matches(fieldValue)) {
            if (this.lookupKey != null) {
                EventBridge body = context.getFunction(this.lookupKey);
                if (body != null) {
                    // A copy is made so the caller's list is not changed. The field value is put
                    // first, so the script receives it at index 0, ahead of the extra parameters.
                    ArrayList list = new ArrayList(additionalParams);
                    
                    list.add(0, fieldValue);
                    
                    return body.invoke(environment, context, list).asBoolean();
                }
            }
                
            return true;
        }
        
        return false;
    }


    abstract static class TypeFilter {
        private Class type;

        TypeFilter(Class cls) {
            this.type = cls;
        }
        
        abstract boolean matches(FieldValue fieldValue);
            
        final Class getType2() {
            return this.type;
        }
    }

    static final class ExactTypeFilter extends TypeFilter {
        ExactTypeFilter(Class type) {
            super(type);
        }
        
        /**
         * Compares the field's declared type, so a field declared as Object that holds a String
         * does not match String.
         */
        public final boolean matches(FieldValue fieldValue) {
            return getType2().equals(fieldValue.getField().getType());
        }
    }

    static final class AssignableTypeFilter extends TypeFilter {
        AssignableTypeFilter(Class cls) {
            super(cls);
        }
        
        /**
         * True when the declared type is the filter type or a subtype. For example, a Number
         * filter matches a field declared Integer but not one declared int, because Number is not
         * assignable from a primitive class.
         */
        public final boolean matches(FieldValue fieldValue) {
            return getType2().isAssignableFrom(fieldValue.getField().getType());
        }
    }

    static final class InstanceFilter extends TypeFilter {
        InstanceFilter(Class type) {
            super(type);
        }

        /**
         * Checks the runtime value instead of the declared type; a null value never matches.
         */
        final boolean matches(FieldValue fieldValue) {
            return getType2().isInstance(fieldValue.getValue());
        }
    }


    /**
     * Each where call replaces the previous type filter, so only the last one applies. build
     * returns the same instance the builder keeps editing, so later builder calls change a filter
     * that has already been built.
     */
    public static final class FilterBuilder {
        private ObjectFilter filter = new ObjectFilter();
        
        public final FilterBuilder whereInstanceOf(Class instanceType) {
            this.filter.typeFilter = new InstanceFilter(instanceType);
            return this;
        }
        
        public final FilterBuilder whereAssignable(Class assignableType) {
            this.filter.typeFilter = new AssignableTypeFilter(assignableType);
            return this;
        }
        
        public final FilterBuilder whereExactType(Class exactType) {
            this.filter.typeFilter = new ExactTypeFilter(exactType);
            return this;
        }
        
        
        public final FilterBuilder withKey(String key) {
            this.filter.lookupKey = key;
            return this;
        }

        public final ObjectFilter build() {
            return this.filter;
        }
    }
}
