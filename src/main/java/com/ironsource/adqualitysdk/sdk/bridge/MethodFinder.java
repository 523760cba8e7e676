package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodFinder {
/**
     * <p>Finds the first method matching the provided filter.</p>
     *
     * @param type the class to inspect
     * @param spec filter specification
     * @return first matching Method or null
     */
    public final Method findFirstMethod(Class type, MethodSpec spec) {
        List methodList = new ArrayList();
        collectMatches(type, spec, methodList);
        return !methodList.isEmpty() ? (Method) methodList.get(0) : null;
    }
/**
     * <p>Finds all methods matching the provided filter.</p>
     *
     * @param type the class to inspect
     * @param spec filter specification
     * @return list of matching Methods (may be empty)
     */
    public final List<Method> findMethods(Class type, MethodSpec spec) {
        List methodList = new ArrayList();
        collectMatches(type, spec, methodList);
        return methodList;
    }
    /**
     * <p>Collects matching methods into the provided list.</p>
     *
     * @param type  the class to inspect
     * @param spec  filter specification
     * @param found list to add matching Methods to
     */
    private void collectMatches(Class type, MethodSpec spec, List<Method> found) {
        MethodFilter methodFilter = new MethodFilter();
        methodFilter.setFilter(spec);
        addMatches(type, methodFilter, found);
    }
/**
     * <p>Adds matching methods from the provided class to the found list.</p>
     *
     * @param type        the class to inspect
     * @param methodFilter wrapper holding the MethodSpec
     * @param found       list to add matching Methods to
     */
    private void addMatches(Class type, MethodFilter methodFilter, List<Method> found) {
        MethodSpec filter = methodFilter.getFilter();
        List<Method> methods = filter != null && filter.includesSuperclasses()
                ? getMethodsUpTo(type, filter.includesSuperclasses(), filter.getMaxDepth())
                : Arrays.asList(type.getDeclaredMethods());
        for (Method matches : methods) {
            if (methodFilter.matches(matches)) {
                found.add(matches);
            }
        }
    }
/**
     * <p>Return a list of methods from the class and optionally its superclasses, up to a maximum depth.</p>
     *
     * @param type     the class to inspect
     * @param shouldGoUp if true traverse superclasses
     * @param maxDepth maximum number of superclass levels to include
     * @return List of Methods found
     */
    private static List<Method> getMethodsUpTo(Class type, boolean shouldGoUp, int maxDepth) {
        Method[] methodArr = new Method[0];
        if (type != null) {
            methodArr = ReflectionHelper.merge(type.getDeclaredMethods(), type.getMethods());
            if (shouldGoUp) {
                Class superclass = type.getSuperclass();
                int i = 0;
                while (superclass != null && i != maxDepth) {
                    methodArr = ReflectionHelper.merge(ReflectionHelper.merge(methodArr, superclass.getDeclaredMethods()), superclass.getMethods());
                    superclass = superclass.getSuperclass();
                    i++;
                }
            }
        }
        return Arrays.asList(methodArr);
    }

    final class MethodFilter {
private int remaining;
        private MethodSpec filter;

        private MethodFilter() {
        }
/**
         * <p>Set the MethodSpec and initialize the remaining counter.</p>
         *
         * @param spec the filter to set
         */
        public final void setFilter(MethodSpec spec) {
            MethodFilter.this.filter = spec;
            this.remaining = spec.getSkipCount();
        }
/**
         * <p>Return the configured MethodSpec.</p>
         *
         * @return the filter
         */
        public final MethodSpec getFilter() {
            return MethodFilter.this.filter;
        }
/**
         * <p>Return true if the method conforms to the filter constraints.</p>
         *
         * @param method the Method to test
         * @return true when matching, false otherwise
         */
        public final boolean matches(Method method) {
            if (MethodFilter.this.filter != null && (method.getModifiers() & MethodFilter.this.filter.getRequiredModifiers()) == MethodFilter.this.filter.getRequiredModifiers()) {
                if ((method.getModifiers() & MethodFilter.this.filter.getExcludedModifiers()) == 0) {
                    if (MethodFilter.this.filter.getExcludedReturnTypes().contains(method.getReturnType())) {
                        return false;
                    }
                    Class[] parameterTypes = method.getParameterTypes();
                    if (MethodFilter.this.filter.getParameterCount() != -1) {
                        if (MethodFilter.this.filter.getParameterCount() != parameterTypes.length) {
                            return false;
                        }
                    }
                    List<Class> expectedParameterTypes = MethodFilter.this.filter.getParameterTypes();
                    if (expectedParameterTypes != null) {
                        if (expectedParameterTypes.size() != parameterTypes.length) {
                            return false;
                        }
                        for (int i = 0; i < expectedParameterTypes.size(); i++) {
                            if (!expectedParameterTypes.get(i).equals(parameterTypes[i])) {
                                return false;
                            }
                        }
                    }
                    if (MethodFilter.this.filter.getTargetClass() != null) {
                        if (MethodFilter.this.filter.isExactReturnType()) {
                            if (!method.getReturnType().equals(MethodFilter.this.filter.getTargetClass())) {
                                return false;
                            }
                        } else if (!MethodFilter.this.filter.getTargetClass().isAssignableFrom(method.getReturnType())) {
                            return false;
                        }
                    }
                    if (this.remaining == 0) {
                        return true;
                    }
                    this.remaining--;
                    return false;
                }
            }
            return false;
        }
    }
}
