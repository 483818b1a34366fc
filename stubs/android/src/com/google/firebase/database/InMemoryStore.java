// The in-memory database behind the Firebase Realtime Database stand-ins (firebase-database is not
// served here). One tree per process, no persistence and no network: what one part of the app
// writes, the listeners of every part hear of. As in the real database, writes apply at once,
// events are delivered on the main thread, children are kept in key order (integer keys first,
// then text), null values and empty nodes do not exist, and ".info/connected" reads true.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

final class InMemoryStore {

    private static final Gson GSON = new Gson();

    /**
     * Order of keys: keys that are 32-bit integers first, by value, then the others as text.
     */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a);
            Integer ib = asInt(b);
            if (ia != null && ib != null) {
                return ia.compareTo(ib);
            } else if (ia != null) {
                return -1;
            } else if (ib != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    /**
     * Push keys use these characters, which sort in ASCII order.
     */
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private final Object mLock = new Object();
    /**
     * The data: null, a leaf value, or a TreeMap (KEY_ORDER) of children. Guarded by mLock.
     */
    private Object mRoot;
    private final List<Registration> mRegistrations = new CopyOnWriteArrayList<>();

    private final SecureRandom mRandom = new SecureRandom();
    private long mLastPushTime;
    private final int[] mLastRandChars = new int[12];

    // ---------------------------------------------------------------- data

    Object read(List<String> path) {
        // Only ".info/connected" has a value in this stub. Firebase also serves
        // ".info/serverTimeOffset", which reads null here.
        if (!path.isEmpty() && ".info".equals(path.get(0))) {
            // Always "connected": the data is in this process.
            return path.size() == 2 && "connected".equals(path.get(1)) ? Boolean.TRUE : null;
        }
        synchronized (mLock) {
            Object node = mRoot;
            for (String key : path) {
                if (!(node instanceof Map)) {
                    return null;
                }
                node = ((Map<?, ?>) node).get(key);
            }
            return copy(node);
        }
    }

    /**
     * Stores a plain value (see toPlain) at the path and schedules the listeners it concerns.
     */
    void write(List<String> path, Object plainValue) {
        // Firebase throws DatabaseException for a write under ".info" and for any key holding ".",
        // "#", "$", "[" or "]". This stub throws IllegalArgumentException instead, and only when
        // the first segment starts with "."; other such keys are stored as given.
        if (!path.isEmpty() && path.get(0).startsWith(".")) {
            throw new IllegalArgumentException("Invalid write location: " + join(path));
        }
        synchronized (mLock) {
            mRoot = setAt(mRoot, path, 0, plainValue);
        }
        for (Registration registration : mRegistrations) {
            if (isRelated(registration.query.mPath, path)) {
                registration.schedule();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Object setAt(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<String, Object>(KEY_ORDER);
        String key = path.get(index);
        Object child = setAt(map.get(key), path, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    /**
     * A unique key of 20 characters: 8 for the time in milliseconds, then 12 random ones that are
     * counted up for keys made in the same millisecond, so keys sort in the order they were made.
     */
    String nextPushId() {
        synchronized (mLock) {
            long now = System.currentTimeMillis();
            boolean sameTime = now == mLastPushTime;
            mLastPushTime = now;
            char[] timeChars = new char[8];
            for (int i = 7; i >= 0; i--) {
                timeChars[i] = PUSH_CHARS.charAt((int) (now % 64));
                now = now / 64;
            }
            if (!sameTime) {
                for (int i = 0; i < 12; i++) {
                    mLastRandChars[i] = mRandom.nextInt(64);
                }
            } else {
                int i = 11;
                while (i >= 0 && mLastRandChars[i] == 63) {
                    mLastRandChars[i] = 0;
                    i--;
                }
                if (i >= 0) {
                    mLastRandChars[i]++;
                }
            }
            StringBuilder id = new StringBuilder(20).append(timeChars);
            for (int i = 0; i < 12; i++) {
                id.append(PUSH_CHARS.charAt(mLastRandChars[i]));
            }
            return id.toString();
        }
    }

    // ---------------------------------------------------------------- listeners

    void addValueListener(Query query, ValueEventListener listener) {
        Registration registration = new ValueRegistration(query, listener);
        mRegistrations.add(registration);
        registration.schedule();
    }

    void addChildListener(Query query, ChildEventListener listener) {
        Registration registration = new ChildRegistration(query, listener);
        mRegistrations.add(registration);
        registration.schedule();
    }

    void removeListener(List<String> path, Object listener) {
        for (Registration registration : mRegistrations) {
            if (registration.listener() == listener && registration.query.mPath.equals(path)) {
                registration.removed = true;
                mRegistrations.remove(registration);
            }
        }
    }

    /**
     * One listener on one query. Its last delivered state is compared with the data when it runs,
     * so several writes before it runs give one round of events.
     */
    private abstract class Registration implements Runnable {
        final Query query;
        volatile boolean removed;
        private final AtomicBoolean pending = new AtomicBoolean();

        Registration(Query query) {
            this.query = query;
        }

        abstract Object listener();

        abstract void deliver();

        void schedule() {
            // Firebase raises events for each write in turn. This stub keeps at most one pending
            // run per registration, so two writes made before the main thread runs it arrive as
            // one change. A change undone before then raises no event at all.
            if (pending.compareAndSet(false, true)) {
                new Handler(Looper.getMainLooper()).post(this);
            }
        }

        @Override
        public void run() {
            pending.set(false);
            if (!removed) {
                deliver();
            }
        }
    }

    private final class ValueRegistration extends Registration {
        private final ValueEventListener listener;
        private boolean delivered;
        private Object lastValue;

        ValueRegistration(Query query, ValueEventListener listener) {
            super(query);
            this.listener = listener;
        }

        @Override
        Object listener() {
            return listener;
        }

        @Override
        void deliver() {
            // Nothing in this stub ever calls onCancelled. Firebase calls it when security rules
            // deny the read, but here listeners only receive onDataChange.
            Object value = query.view();
            if (delivered && equal(value, lastValue)) {
                return;
            }
            delivered = true;
            lastValue = value;
            listener.onDataChange(new DataSnapshot(lastSegment(query.mPath), value));
        }
    }

    private final class ChildRegistration extends Registration {
        private final ChildEventListener listener;
        private LinkedHashMap<String, Object> lastChildren = new LinkedHashMap<>();

        ChildRegistration(Query query, ChildEventListener listener) {
            super(query);
            this.listener = listener;
        }

        @Override
        Object listener() {
            return listener;
        }

        @Override
        void deliver() {
            LinkedHashMap<String, Object> oldChildren = lastChildren;
            LinkedHashMap<String, Object> newChildren = query.children();
            lastChildren = newChildren;

            for (Map.Entry<String, Object> entry : oldChildren.entrySet()) {
                if (!newChildren.containsKey(entry.getKey())) {
                    listener.onChildRemoved(new DataSnapshot(entry.getKey(), entry.getValue()));
                    if (removed) {
                        return;
                    }
                }
            }

            List<String> oldOrder = new ArrayList<>();
            for (String key : oldChildren.keySet()) {
                if (newChildren.containsKey(key)) {
                    oldOrder.add(key);
                }
            }
            List<String> newOrder = new ArrayList<>();
            for (String key : newChildren.keySet()) {
                if (oldChildren.containsKey(key)) {
                    newOrder.add(key);
                }
            }

            String previousKey = null;
            // Firebase raises all child_removed events, then child_added, then child_moved, then
            // child_changed. Here, added and changed events come interleaved in the children's new
            // order, and for a single child onChildChanged comes before onChildMoved.
            for (Map.Entry<String, Object> entry : newChildren.entrySet()) {
                String key = entry.getKey();
                DataSnapshot snapshot = new DataSnapshot(key, entry.getValue());
                if (!oldChildren.containsKey(key)) {
                    listener.onChildAdded(snapshot, previousKey);
                } else if (!equal(entry.getValue(), oldChildren.get(key))) {
                    listener.onChildChanged(snapshot, previousKey);
                    int oldIndex = oldOrder.indexOf(key);
                    int newIndex = newOrder.indexOf(key);
                    String oldBefore = oldIndex > 0 ? oldOrder.get(oldIndex - 1) : null;
                    String newBefore = newIndex > 0 ? newOrder.get(newIndex - 1) : null;
                    if (!equal(oldBefore, newBefore) && !removed) {
                        listener.onChildMoved(snapshot, previousKey);
                    }
                }
                if (removed) {
                    return;
                }
                previousKey = key;
            }
        }
    }

    // ---------------------------------------------------------------- queries

    /**
     * The children of a value that pass the filter, ordered by the orderByChild value and then by
     * key (by key alone without orderByChild).
     */
    @SuppressWarnings("unchecked")
    static LinkedHashMap<String, Object> orderedChildren(Object value, final String orderByChild,
                                                        boolean hasEqualTo, Object equalTo) {
        LinkedHashMap<String, Object> result = new LinkedHashMap<>();
        if (!(value instanceof Map)) {
            return result;
        }
        final Map<String, Object> children = (Map<String, Object>) value;
        List<String> keys = new ArrayList<>();
        for (String key : children.keySet()) {
            if (!hasEqualTo) {
                keys.add(key);
            } else if (orderByChild == null ? key.equals(equalTo) : sameValue(childAt(children.get(key), orderByChild), equalTo)) {
                keys.add(key);
            }
        }
        if (orderByChild != null) {
            Collections.sort(keys, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    int byValue = compareValues(childAt(children.get(a), orderByChild), childAt(children.get(b), orderByChild));
                    return byValue != 0 ? byValue : KEY_ORDER.compare(a, b);
                }
            });
        }
        for (String key : keys) {
            result.put(key, children.get(key));
        }
        return result;
    }

    private static Object childAt(Object node, String path) {
        for (String key : parsePath(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static boolean sameValue(Object stored, Object wanted) {
        if (stored instanceof Number && wanted instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) wanted).doubleValue();
        }
        return stored != null && stored.equals(wanted);
    }

    /**
     * null, then false, true, numbers, text and last nodes with children.
     */
    private static int compareValues(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return rankA < rankB ? -1 : 1;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        } else if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Boolean) {
            return ((Boolean) value) ? 2 : 1;
        } else if (value instanceof Number) {
            return 3;
        } else if (value instanceof String) {
            return 4;
        }
        return 5;
    }

    // ---------------------------------------------------------------- values

    /**
     * The database form of a value: objects and maps become TreeMaps of their non-null entries,
     * lists become nodes keyed "0", "1", ..., whole numbers Long and other numbers Double; empty
     * nodes become null.
     */
    static Object toPlain(Object value) {
        if (value == null) {
            return null;
        }
        // Firebase maps objects through its own class mapper, which reads public fields and
        // getters and honours @PropertyName and @Exclude. This stub uses Gson, which reads every
        // non-static, non-transient field by its declared name, private ones included, and ignores
        // getters and those annotations.
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        } else if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            } else if (primitive.isNumber()) {
                BigDecimal number = primitive.getAsBigDecimal();
                try {
                    return number.longValueExact();
                } catch (ArithmeticException e) {
                    return number.doubleValue();
                }
            }
            return primitive.getAsString();
        }
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                Object child = fromJson(array.get(i));
                if (child != null) {
                    map.put(String.valueOf(i), child);
                }
            }
        } else {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                Object child = fromJson(entry.getValue());
                if (child != null) {
                    map.put(entry.getKey(), child);
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    /**
     * A stored value mapped onto a class by field name.
     */
    static <T> T toObject(Object value, Class<T> valueType) {
        if (value == null) {
            return null;
        }
        // Firebase's mapper fills public fields and setters and throws for a class without a
        // no-argument constructor. Gson fills fields directly by name and can build an object of
        // such a class without running any constructor.
        return GSON.fromJson(GSON.toJsonTree(value), valueType);
    }

    /**
     * A deep copy, so no caller can change the stored tree.
     */
    static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<?, ?> source = (Map<?, ?>) value;
        Map<String, Object> target = source instanceof LinkedHashMap
                ? new LinkedHashMap<String, Object>() : new TreeMap<String, Object>(KEY_ORDER);
        for (Map.Entry<?, ?> entry : source.entrySet()) {
            target.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return target;
    }

    // ---------------------------------------------------------------- paths

    static List<String> parsePath(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (segment.length() > 0) {
                segments.add(segment);
            }
        }
        return segments;
    }

    /**
     * True when one path lies inside the other (or they are the same).
     */
    private static boolean isRelated(List<String> a, List<String> b) {
        int common = Math.min(a.size(), b.size());
        return a.subList(0, common).equals(b.subList(0, common));
    }

    private static String lastSegment(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    private static String join(List<String> path) {
        StringBuilder builder = new StringBuilder();
        for (String segment : path) {
            builder.append('/').append(segment);
        }
        return builder.length() == 0 ? "/" : builder.toString();
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static Integer asInt(String key) {
        // Only the canonical form counts: "7" and "-7", not "07" or "+7".
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || "-0".equals(key)) {
            return null;
        }
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
