/*
 * Finds fields on classes by reflection. Static helpers look for String fields whose value matches
 * a regex. Instance methods collect fields that pass a FieldFilter, either a type-name prefix test
 * or a FieldQuery test on modifiers, type and skip count. Methods that reuse the shared fields
 * list, query or filter hold the ReflectLock class monitor, clear or reconfigure that member, then
 * read it. getAllFields supplies the field set when a query asks for superclasses; otherwise only
 * declared fields are scanned, and each accepted field is made accessible.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class ValueStore {
    private List<Field> fields;
    private FieldQuery query;
    private Rect visibleRect = new Rect();
    private FieldFilter filter;

    public static String findStringField(final Class<?> type, final String pattern) {
        return searchStringField(null, type, pattern);
    }

    public static String findStringFieldOf(final Object target, final String pattern) {
        return searchStringField(target, target.getClass(), pattern);
    }

    /**
     * Only fields declared directly on clazz are checked, in reflection order, and the first
     * non-null value that matches wins.
     */
    private static String searchStringField(Object toSearch, final Class<?> clazz, final String patternString) {
        final Field[] declaredFields = clazz.getDeclaredFields();
        for (int length = declaredFields.length, i = 0; i < length; ++i) {
            if (declaredFields[i].getType().equals(String.class)) {
                declaredFields[i].setAccessible(true);
                try {
                    // With a null target only static fields can be read; reading an instance field
                    // throws, is caught, and the search moves to the next field.
                    final String value = (String) declaredFields[i].get(toSearch);
                    // matches() needs the whole value to fit the pattern, so "a.*" accepts "abc"
                    // but not "xabc".
                    if (value != null && Pattern.compile(patternString).matcher(value).matches()) {
                        return value;
                    }
                } catch (final Exception ex) {
                }
            }
        }
        return null;
    }

    public final Field findFieldByTypeName(final Class<?> aClass, final String name) {
        final FieldFilter fieldFilter = new FieldFilter() {
            @Override
            public final boolean matches(final Field field) {
                // The prefix test runs on the full type name, so "java.lang" matches both String
                // and Integer fields.
                return field.getType().getName().toLowerCase().startsWith(name.toLowerCase());
            }
        };
        synchronized (ReflectLock.class) {
            if (this.fields == null) {
                this.fields = new ArrayList<>();
            }
            this.fields.clear();
            // This anonymous filter never has a query set, so collectMatching scans only fields
            // declared on aClass.
            this.collectMatching(aClass, fieldFilter, this.fields);
            // The returned Field comes from the shared list, which the next lookup clears.
            return this.fields.isEmpty() ? null : this.fields.get(0);
        }
    }

    public final <T> Field findFieldByClass(final Class<?> clazz, final Class<T> aClass, final boolean b, final int requiredModifiers, final int n2) {
        synchronized (ReflectLock.class) {
            if (this.query == null) {
                this.query = new FieldQuery();
            }
            this.query.configure(aClass, 0, true, requiredModifiers, 0, false, 0);
            return findFirstField(clazz, this.query);
        }
    }

    public final Field findFirstField(final Class<?> aClass, final FieldQuery query) {
        synchronized (ReflectLock.class) {
            if (this.fields == null) {
                this.fields = new ArrayList<>();
            }
            this.fields.clear();
            this.collectFields(aClass, query, this.fields);
            return this.fields.isEmpty() ? null : this.fields.get(0);
        }
    }

    /**
     * Returns a fresh list the caller owns, unlike findFirstField.
     */
    public final List<Field> listFields(final Class<?> clazz, final FieldQuery fieldQuery) {
        final List<Field> list = new ArrayList<>();
        this.collectFields(clazz, fieldQuery, list);
        return list;
    }

    private void collectFields(final Class<?> clazz, final FieldQuery query, final List<Field> list) {
        synchronized (ReflectLock.class) {
            if (this.filter == null) {
                this.filter = new FieldFilter();
            }
            // setQuery also resets the filter's skip counter, so each collection starts skipping
            // from the query's skip count.
            this.filter.setQuery(query);
            this.collectMatching(clazz, this.filter, list);
        }
    }

    public final boolean isRectVisible(final View view) {
        // getGlobalVisibleRect overwrites the hit rect, and the result is true only if some part
        // of the view is visible on screen.
        view.getHitRect(this.visibleRect);
        return view.getGlobalVisibleRect(this.visibleRect);
    }

    public static Field[] getAllFields(final Class<?> clazz, final boolean includeSuperclasses, final int maxDepth, final List<String> excludedClassNames) {
        Class<?> superclass;
        // Stops at the first class, starting with clazz, that isNotExcluded accepts; if none does,
        // an empty array is returned.
        for (superclass = clazz; superclass != null; superclass = superclass.getSuperclass()) {
            if (ReflectionHelper.isNotExcluded(superclass, excludedClassNames)) {
                break;
            }
        }
        Field[] merge = new Field[0];
        if (superclass != null) {
            merge = ReflectionHelper.merge(superclass.getDeclaredFields(), superclass.getFields());
            if (!includeSuperclasses) {
                return merge;
            }
            int depth = 0;
            // depth starts at 0, so maxDepth 2 adds the parent and grandparent, maxDepth 0 adds
            // none, and a negative value walks up to Object.
            for (Class<?> superclass2 = superclass.getSuperclass(); superclass2 != null && depth != maxDepth; superclass2 = superclass2.getSuperclass(), ++depth) {
                merge = ReflectionHelper.merge(ReflectionHelper.merge(merge, superclass2.getDeclaredFields()), superclass2.getFields());
            }
        }
        return merge;
    }

    private void collectMatching(final Class<?> clazz, final FieldFilter fieldFilter, final List<Field> list) {
        final MethodConfig query = fieldFilter.getQuery();
        // Superclass fields are used only when the query asks for them; with no query only
        // declared fields are scanned.
        final Field[] array = (query != null && query.includesSuperclasses()) ? getAllFields(clazz, query.includesSuperclasses(), query.getMaxDepth(), null) : clazz.getDeclaredFields();
        for (int length = array.length, i = 0; i < length; ++i) {
            final Field field = array[i];
            if (fieldFilter.matches(field)) {
                field.setAccessible(true);
                list.add(field);
            }
        }

    }

    class FieldFilter {
        private FieldQuery query;
        private int remaining;

        private FieldFilter() {
        }

        public final void setQuery(final FieldQuery query) {
            this.query = query;
            this.remaining = query.getSkipCount();
        }

        public final FieldQuery getQuery() {
            return this.query;
        }

        // Skips the first "remaining" matching fields before accepting one.
        public boolean matches(Field member) {
            // Every bit in the required mask must be set and no bit in the excluded mask may be
            // set.
            if (query == null || (member.getModifiers() & query.getRequiredModifiers()) != query.getRequiredModifiers() || (member.getModifiers() & query.getExcludedModifiers()) != 0) {
                return false;
            } else if (query.getExcludedTypes().contains(member.getType())) {
                return false;
            } else if (this.query.isExactType() ? member.getType().equals(this.query.getTargetClass()) : this.query
                    .getTargetClass().isAssignableFrom(member.getType())) {
                // With a skip count of 1, the first matching field is rejected and the counter
                // drops to 0, so the second and each later match are accepted.
                if (remaining == 0) {
                    return true;
                }
                --remaining;
                return false;
            } else {
                return false;
            }
        }
    }
}
