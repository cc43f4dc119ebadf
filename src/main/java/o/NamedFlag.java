/*
 * Pairs a string name with a boolean value in an immutable object. Equality, the hash and the text
 * form are all built from both fields, so two flags with the same name and value are
 * interchangeable.
 */
package o;

public final class NamedFlag {
    public final String name;
    public final boolean value;

    public NamedFlag(String name, boolean value) {
        ConstraintLayoutLayoutParams.performOnCurrentTab((Object) name, "");
        this.name = name;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedFlag)) {
            return false;
        }
        NamedFlag namedFlag = (NamedFlag) obj;
        if (!ConstraintLayoutLayoutParams.setIconSize(this.name, namedFlag.name) || this.value != namedFlag.value) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The name's hash is scaled by 31, and true adds 1 while false adds 0. For example, a name
        // with hash 97 gives 3007 when false and 3008 when true.
        int hashCode = this.name.hashCode() * 31;
        boolean flag = this.value;
        int i = 1;
        if (!flag) {
            i = 0;
        }
        return hashCode + i;
    }

    /**
     * Produces text such as GateKeeper(name=beta, value=true).
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GateKeeper(name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", value=");
        stringBuilder.append(this.value);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
