/*
 * Marks a JSON model compliant when its "age" is at least 18; main parses a model from the first
 * argument and runs detection and then evaluation through the framework by class name.
 */
package compliance.rules;

import org.json.JSONObject;

import compliance.framework.core.RuleDetector;
import compliance.framework.core.RuleEvaluator;

public class AgeRule implements complianceRule {
    public boolean detectRule(JSONObject instanceModel) {
        return instanceModel.has("age");
    }

    public JSONObject evaluateRule(JSONObject instanceModel) {
        // getInt throws when "age" is absent, so detectRule should pass first; age 18 gives
        // compliant true.
        boolean adult = instanceModel.getInt("age") >= 18;
        return new JSONObject().put("compliant", adult).put("reason", adult ? "age >= 18" : "age < 18");
    }

    public static void main(String[] args) throws Exception {
        JSONObject model = new JSONObject(args[0]);
        System.out.println(new RuleDetector().detectRule(model, "compliance.rules.AgeRule"));
        System.out.println(new RuleEvaluator().evaluateRule(model, "compliance.rules.AgeRule"));
    }
}
