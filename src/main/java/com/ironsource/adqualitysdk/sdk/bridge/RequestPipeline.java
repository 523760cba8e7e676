package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Configuration for a request pipeline.
 */
public final class RequestPipeline {

    private Settings2 settings = new Settings2();

    public final FieldPredicate getRequestHandler() {
        return this.requestHandler;
    }

    public final FieldResolver getResultHandler() {
        return this.resultHandler;
    }

    private FieldPredicate requestHandler;
    private FieldResolver resultHandler;

    /**
     * Sets the target class and returns the settings it was stored in.
     */
    public final Settings2 setTargetClass(final Class targetClass) {
        settings.targetClass = targetClass;
        return settings;
    }

    static final class Settings2 {
        private Object tag;
        private int count;
        private Class targetClass;
        private List<String> urls;
        private Class handlerClass;
        private Class resultClass;
        private int minLevel = -1;
        private int maxLevel = -1;
        private int priority = -1;
        private int retryLimit = -1;
        private int capacity = Integer.MAX_VALUE;
        private int timeout = Integer.MAX_VALUE;
        private boolean active = false;

        public boolean equals(final Object o) {
            // Fast path: same reference
            if (this == o) {
                return true;
            }

            // Guard: null or different class
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            final Settings2 snapshot = (Settings2) o;

            if (count != snapshot.count) {
                return false;
            }
            if (minLevel != snapshot.minLevel) {
                return false;
            }
            if (maxLevel != snapshot.maxLevel) {
                return false;
            }
            if (priority != snapshot.priority) {
                return false;
            }
            if (retryLimit != snapshot.retryLimit) {
                return false;
            }
            if (capacity != snapshot.capacity) {
                return false;
            }
            if (timeout != snapshot.timeout) {
                return false;
            }
            if (active != snapshot.active) {
                return false;
            }

            if (targetClass != null ? !targetClass.equals(snapshot.targetClass) : snapshot.targetClass != null) {
                return false;
            }
            if (handlerClass != null ? !handlerClass.equals(snapshot.handlerClass) : snapshot.handlerClass != null) {
                return false;
            }
            if (resultClass != null ? !resultClass.equals(snapshot.resultClass) : snapshot.resultClass != null) {
                return false;
            }
            if (urls != null ? !urls.equals(snapshot.urls) : snapshot.urls != null) {
                return false;
            }

            if (tag != null) {
                return tag.equals(snapshot.tag);
            }
            return snapshot.tag == null;
        }

        public int hashCode() {
            int result = targetClass != null ? targetClass.hashCode() : 0;
            result = 31 * result + (handlerClass != null ? handlerClass.hashCode() : 0);
            result = 31 * result + (resultClass != null ? resultClass.hashCode() : 0);
            result = 31 * result + (urls != null ? urls.hashCode() : 0);
            result = 31 * result + count;
            result = 31 * result + minLevel;
            result = 31 * result + maxLevel;
            result = 31 * result + priority;
            result = 31 * result + retryLimit;
            result = 31 * result + capacity;
            result = 31 * result + timeout;
            result = 31 * result + (active ? 1 : 0);
            result = 31 * result + (tag != null ? tag.hashCode() : 0);
            return result;
        }
    }

    private RequestPipeline() {
    }

    public final List<String> getUrls() {
        return this.settings.urls;
    }

    public final int getCount() {
        return this.settings.count;
    }

    public final boolean meetsMinThreshold(final int value) {
        return isAtLeast(value, settings.minLevel);
    }

    public final int getBoundedValue(final int value) {
        return isAtLeast(value, settings.maxLevel) ? settings.priority : 0;
    }

    public final boolean meetsRetryLimit(final int value) {
        return isAtLeast(value, settings.retryLimit);
    }

    public final boolean meetsCapacity(final int value) {
        return isAtLeast(value, settings.timeout);
    }

    public final boolean meetsTimeout(final int value) {
        return isAtLeast(value, settings.capacity);
    }

    public final boolean isEnabled() {
        return settings.active;
    }

    private static boolean isAtLeast(final int value, final int threshold) {
        return value >= threshold;
    }

    /**
     * Builder for {@link RequestPipeline} instances.
     */
    public static final class Builder {

        private RequestPipeline pipeline = new RequestPipeline();

        /**
         * Sets the threshold checked by {@link RequestPipeline#meetsMinThreshold(int)}.
         *
         * @param value threshold
         * @return current builder
         */
        public final Builder setMinLevel(final int value) {
            pipeline.settings.minLevel = value;
            return this;
        }

         /**
         * Sets the threshold checked by {@link RequestPipeline#getBoundedValue(int)}.
         *
         * @param value threshold
         * @return current builder
         */
        public final Builder setMaxLevel(final int value) {
            pipeline.settings.maxLevel = value;
            return this;
        }

        /**
         * Sets the value returned by {@link RequestPipeline#getBoundedValue(int)} once its threshold is met.
         *
         * @param value priority value
         * @return current builder
         */
        public final Builder setPriority(final int value) {
            pipeline.settings.priority = value;
            return this;
        }

        /**
         * Sets the threshold checked by {@link RequestPipeline#meetsRetryLimit(int)}.
         *
         * @param value threshold
         * @return current builder
         */
        public final Builder setRetryLimit(final int value) {
            pipeline.settings.retryLimit = value;
            return this;
        }

        /**
         * Sets the threshold checked by {@link RequestPipeline#meetsTimeout(int)}.
         *
         * @param value threshold
         * @return current builder
         */
        public final Builder setTimeout(final int value) {
            pipeline.settings.capacity = value;
            return this;
        }

        /**
         * Sets the threshold checked by {@link RequestPipeline#meetsCapacity(int)}.
         *
         * @param value threshold
         * @return current builder
         */
        public final Builder setCapacity(final int value) {
            pipeline.settings.timeout = value;
            return this;
        }

        /**
         * Sets the value returned by {@link RequestPipeline#isEnabled()}.
         *
         * @param value true to enable, false to disable
         * @return current builder
         */
        public final Builder setActive(final boolean value) {
            pipeline.settings.active = value;
            return this;
        }

        /**
         * Sets an optional opaque tag kept with the settings.
         *
         * @param tag any value the caller wants to associate with this pipeline
         * @return current builder
         */
        public final Builder setTag(final Object tag) {
            pipeline.settings.tag = tag;
            return this;
        }

        /**
         * Builds the {@link RequestPipeline} with the given handler, urls and count
         * and no result handler.
         *
         * @param handler      the request handler
         * @param destinations the list of urls
         * @param requestCode  the count returned by {@link RequestPipeline#getCount()}
         * @return the configured {@link RequestPipeline}
         */
        public final RequestPipeline build(
                final FieldPredicate handler, final List<String> destinations, final int requestCode) {
            return build(handler, null, destinations, requestCode);
        }

        /**
         * Builds the {@link RequestPipeline} with the given handlers, urls and count.
         *
         * @param handler      the request handler
         * @param doneHandler  optional result handler
         * @param destinations the list of urls
         * @param requestCode  the count returned by {@link RequestPipeline#getCount()}
         * @return the configured {@link RequestPipeline}
         */
        public final RequestPipeline build(
                final FieldPredicate handler,
                final FieldResolver doneHandler,
                final List<String> destinations,
                final int requestCode) {
            pipeline.requestHandler = handler;
            pipeline.resultHandler = doneHandler;
            pipeline.settings.urls = destinations;
            pipeline.settings.count = requestCode;
            pipeline.settings.handlerClass = handler.getClass();
            pipeline.settings.resultClass = doneHandler != null ? doneHandler.getClass() : null;

            return pipeline;
        }

        /**
         * Use -1 value for no limit
         */
        public final Builder setTimeoutUnlimited(final boolean value) {
            final int unlimited = -1;
            final int limited = Integer.MAX_VALUE;
            pipeline.settings.capacity = value ? unlimited : limited;
            return this;
        }

        public final Builder setRetryUnlimited(final boolean value) {
            final int unlimited = -1;
            final int limited = Integer.MAX_VALUE;
            pipeline.settings.retryLimit = value ? unlimited : limited;
            return this;
        }

        public final Builder setCapacityUnlimited(final boolean value) {
            final int unlimited = -1;
            final int limited = Integer.MAX_VALUE;
            pipeline.settings.timeout = value ? unlimited : limited;
            return this;
        }

        public final Builder setMaxLevelUnlimited(final boolean value) {
            final int unlimited = -1;
            final int limited = Integer.MAX_VALUE;
            pipeline.settings.maxLevel = value ? unlimited : limited;
            return this;
        }
    }
}
