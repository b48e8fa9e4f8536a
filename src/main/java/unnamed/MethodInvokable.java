package unnamed;

import com.google.common.reflect.TypeToken;

import java.lang.reflect.Method;

/**
 * Base for invokables that wrap a Method; the owner type defaults to the declaring class.
 */
public abstract class MethodInvokable {
    public final Method member;

    public MethodInvokable(Method member) {
        this.member = member;
    }

    /**
     * A raw TypeToken of the declaring class, so no type arguments are captured.
     */
    public TypeToken getOwnerType() {
        return TypeToken.of(this.member.getDeclaringClass());
    }
}
