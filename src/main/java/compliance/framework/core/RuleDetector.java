/*
 * Decides whether a rule applies by loading a rule class named at run time, creating it with its
 * no-argument constructor and calling its public detectRule(JSONObject) by reflection, returning
 * that boolean.
 */
package compliance.framework.core;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

import org.json.JSONObject;

public class RuleDetector {
    public boolean detectRule(JSONObject instanceModel, String classLocation)
            throws ClassNotFoundException, InvocationTargetException, NoSuchMethodException,
            InstantiationException, IllegalAccessException, IOException {

        // The loader searches the working directory as a class-path root after its parent loader,
        // and is closed when the method returns.
        try (URLClassLoader classLoader = new URLClassLoader(new URL[]{new File("./").toURI().toURL()})) {
            Class<?> loadedClass = classLoader.loadClass(classLocation);

            Class[] parameterTypes = new Class[1];
            parameterTypes[0] = JSONObject.class;

            Method detect = loadedClass.getMethod("detectRule", parameterTypes);
            Object newObject = loadedClass.getDeclaredConstructor().newInstance();

            // The result is unboxed, so a null return throws NullPointerException.
            boolean detectionResult = (boolean) detect.invoke(newObject, instanceModel);

            return detectionResult;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
}
