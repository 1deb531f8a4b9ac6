/*
 * Rule contract: detect whether a rule applies and evaluate it against an instance model.
 */
package compliance.rules;

import org.json.JSONObject;

interface complianceRule {
    public boolean detectRule(JSONObject instanceModel);

    public JSONObject evaluateRule(JSONObject instanceModel);
}
