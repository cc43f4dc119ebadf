/*
 * Package-private sub-interface of RuleGroup.Rule that adds no members of its own.
 */
package o;

interface ValidationRule extends RuleGroup.Rule {
}
