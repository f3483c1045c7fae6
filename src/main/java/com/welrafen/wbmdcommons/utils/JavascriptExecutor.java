/*
 * Evaluates a script in a fresh Rhino context that is entered and exited around each call, then
 * walks the requested variable. toMap copies an object's properties into a LinkedHashMap in the
 * order of their ids, and toJava recursively converts arrays, nested objects and strings.
 */
package com.welrafen.wbmdcommons.utils;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs a sponsor script (plain JavaScript that assigns object literals) with Rhino, in a scope
 * with no access to Java, and reads back one of its variables as Java maps, lists, strings,
 * numbers and booleans.
 */
public class JavascriptExecutor {

    /**
     * The script's "window" object, for scripts that assign window.x = {...}.
     */
    public static Map<String, Object> execute(String script) {
        return execute(script, "window");
    }

    /**
     * The object the script leaves in the named top-level variable; an empty map when the script
     * leaves no object there. Script errors are thrown as Rhino's runtime exceptions.
     */
    public static Map<String, Object> execute(String script, String variable) {
        // Binds a Rhino context to the current thread; the exit in finally must pair with it on
        // the same thread.
        Context context = Context.enter();
        try {
            // Android cannot load generated classes, so the script is interpreted.
            context.setOptimizationLevel(-1);
            // initSafeStandardObjects omits the Java package objects, so the script has no access
            // to Java classes.
            Scriptable scope = context.initSafeStandardObjects();
            // Predefines window as an empty object, so scripts that assign window.x do not fail on
            // an undefined name.
            scope.put("window", scope, context.newObject(scope));
            context.evaluateString(scope, script, "script", 1, null);
            Object value = scope.get(variable, scope);
            // Arrays are excluded, so a variable that holds an array, a string, a number or
            // nothing yields an empty map.
            if (value instanceof Scriptable && !(value instanceof NativeArray)) {
                return toMap((Scriptable) value);
            }
            return new LinkedHashMap<>();
        } finally {
            Context.exit();
        }
    }

    private static Map<String, Object> toMap(Scriptable object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Object id : object.getIds()) {
            // Array-like objects report integer ids, which need the index overload of get.
            Object value = id instanceof Integer
                    ? object.get((Integer) id, object) : object.get(id.toString(), object);
            map.put(id.toString(), toJava(value));
        }
        return map;
    }

    private static Object toJava(Object value) {
        if (value instanceof NativeArray) {
            NativeArray array = (NativeArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.getLength(); i++) {
                list.add(toJava(array.get(i, array)));
            }
            return list;
        }
        if (value instanceof Scriptable) {
            return toMap((Scriptable) value);
        }
        // Rhino strings can be a CharSequence other than String, so they are turned into a plain
        // String here.
        if (value instanceof CharSequence) {
            return value.toString();
        }
        // Anything else, such as a number or a boolean, is returned unconverted.
        return value;
    }
}
