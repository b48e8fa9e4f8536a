/*
 * Method-backed invokable that reports the TypeToken given at construction as its owner, and whose
 * string form is that owner, a dot, and the method's own string form.
 */
package unnamed;

import com.google.common.reflect.TypeToken;

import java.lang.reflect.Method;

public final class OwnedInvokable extends MethodInvokable {
    public final TypeToken ownerType;

    public OwnedInvokable(TypeToken ownerType, Method method) {
        super(method);
        this.ownerType = ownerType;
    }

    @Override
    public final TypeToken getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final String toString() {
        return this.ownerType + "." + this.member.toString();
    }
}
