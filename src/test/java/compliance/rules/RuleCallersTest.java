/*
 * Checks that RuleDetector and RuleEvaluator load a rule by class name and call its detectRule or
 * evaluateRule on the given model, and which exceptions they raise for an unknown class or a class
 * lacking the method.
 */
package compliance.rules;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import javax.tools.ToolProvider;

import org.json.JSONObject;
import org.junit.Test;

import compliance.framework.core.RuleDetector;
import compliance.framework.core.RuleEvaluator;

public class RuleCallersTest {
    public static class Rule implements complianceRule {
        public boolean detectRule(JSONObject instanceModel) {
            return instanceModel.has("x");
        }

        public JSONObject evaluateRule(JSONObject instanceModel) {
            return new JSONObject().put("double", instanceModel.getInt("x") * 2);
        }
    }

    /**
     * getName returns the binary name, with '$' before the nested class name.
     */
    static final String RULE = Rule.class.getName();

    @Test
    public void detectsFromTheModel() throws Exception {
        assertTrue(new RuleDetector().detectRule(new JSONObject("{x:1}"), RULE));
        assertFalse(new RuleDetector().detectRule(new JSONObject(), RULE));
    }

    @Test
    public void detectsARuleCompiledIntoTheWorkingDirectory() throws Exception {
        // R implements no interface and sits in the default package, so this passes only if lookup
        // goes by class and method name and can load from the working directory.
        Path source = Files.writeString(Path.of("R.java"),
                "public class R { public boolean detectRule(org.json.JSONObject m) { return m.has(\"y\"); } }");
        try {
            // The compiler returns 0 on success; null arguments select the default streams.
            assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, source.toString()));
            assertTrue(new RuleDetector().detectRule(new JSONObject("{y:1}"), "R"));
        } finally {
            Files.delete(source);
            Files.deleteIfExists(Path.of("R.class"));
        }
    }

    @Test
    public void evaluatesFromTheModel() throws Exception {
        assertEquals(8, new RuleEvaluator().evaluateRule(new JSONObject("{x:4}"), RULE).getInt("double"));
    }

    @Test
    public void unknownClassThrowsClassNotFound() {
        assertThrows(ClassNotFoundException.class, () -> new RuleDetector().detectRule(new JSONObject(), "No"));
        assertThrows(ClassNotFoundException.class, () -> new RuleEvaluator().evaluateRule(new JSONObject(), "No"));
    }

    @Test
    public void classWithoutTheMethodThrowsNoSuchMethod() {
        // Object has neither method, so the class loads and the failure comes from the method
        // lookup.
        assertThrows(NoSuchMethodException.class, () -> new RuleDetector().detectRule(new JSONObject(), "java.lang.Object"));
        assertThrows(NoSuchMethodException.class, () -> new RuleEvaluator().evaluateRule(new JSONObject(), "java.lang.Object"));
    }
}
