/*
 * Runs a rule's evaluation by reflection: the named class is created with its no-argument
 * constructor, and its public evaluateRule(JSONObject) result is passed back unchanged.
 */
package compliance.framework.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class RuleEvaluator {
    public JSONObject evaluateRule(JSONObject instanceModel, String classLocation)
            throws ClassNotFoundException, InvocationTargetException, NoSuchMethodException,
            InstantiationException, IllegalAccessException {


        try {
            Class[] parameterTypes = new Class[1];
            parameterTypes[0] = JSONObject.class;

            // Resolved through this class's own loader, so the rule class must already be on the
            // application class path.
            Class evaluator = Class.forName(classLocation);
            Method evaluate = evaluator.getMethod("evaluateRule", parameterTypes);
            Object newObject = evaluator.getDeclaredConstructor().newInstance();

            JSONObject evaluationResult = (JSONObject) evaluate.invoke(newObject, instanceModel);

            return evaluationResult;

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
}
