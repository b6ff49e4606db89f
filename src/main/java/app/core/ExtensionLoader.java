/*
 * Loads a stream extractor class by name at run time and returns its public constructor matching
 * parameterTypes.
 */
package app.core;

import java.lang.reflect.Constructor;

/**
 * Loads the named StreamExtractor class by name and gives its constructor taking parameterTypes.
 */
public class ExtensionLoader {
    public final String className;
    public final Class[] parameterTypes;

    public ExtensionLoader(String className, Class... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // Throws ClassNotFoundException for an absent class, ClassCastException when it does not
        // implement StreamExtractor, and NoSuchMethodException when no public constructor has
        // these parameter types.
        return Class.forName(this.className).asSubclass(StreamExtractor.class).getConstructor(this.parameterTypes);
    }
}
