/*
 * Turns each visited file into a FileInfo via the parser and, when one is returned, registers a
 * RuleCallback for every configured rule under that rule's schedule.
 */
package o;

import java.io.File;
import java.util.List;

public final class RuleDispatcher implements FileLookup.Visitor {
    private List<RuleConfig.Rule> rules;

    public RuleDispatcher(List<RuleConfig.Rule> rules) {
        this.rules = rules;
    }

    @Override // o.FileLookup.Visitor
    public final void visit(File protectedData) {
        FileInfo.Parser parser = FileInfo.PARSER;
        FileInfo fileInfo = parser.fromFile(protectedData);
        // Rules are only registered when the file could be parsed
        if (fileInfo != null) {
            for (RuleConfig.Rule it : this.rules) {
                // Key is category, underscore, name, then "_rule"; category "a" with name "b"
                // gives "a_b_rule".
                String str = new StringBuilder().append(it.category).append('_')
                        .append(it.name).append("_rule").toString();
                RuleConfig.Rule.Registry registry = RuleConfig.Rule.REGISTRY;
                registry.register(it.schedule, str, new RuleCallback(it, fileInfo));
            }
        }
    }
}
