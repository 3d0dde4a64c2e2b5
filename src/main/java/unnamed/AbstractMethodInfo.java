/*
 * Adds parameter types, parameter names and exception types to the id, name and owner class that
 * are passed to sye.
 */
package unnamed;

/**
 * 方法描述
 */
public abstract class AbstractMethodInfo extends sye implements lye {

    /**
     * 参数类型
     */
    public Class[] parameterTypes;
    public String[] parameterNames;
    public Class[] exceptionTypes;

    public AbstractMethodInfo(int methodId, String methodName, Class ownerClass, Class[] parameterTypes, String[] parameterNames, Class[] exceptionTypes) {
        super(methodId, methodName, ownerClass);
        this.parameterTypes = parameterTypes;
        this.parameterNames = parameterNames;
        this.exceptionTypes = exceptionTypes;
    }

    public Class[] getExceptionTypes() {
        // A null array from the constructor is filled on the first call from e(5) and reused after
        // that. getParameterTypes does the same with e(3), while parameterNames is never filled
        // lazily.
        if (this.exceptionTypes == null) {
            this.exceptionTypes = e(5);
        }
        return this.exceptionTypes;
    }

    public Class[] getParameterTypes() {
        if (this.parameterTypes == null) {
            this.parameterTypes = e(3);
        }
        return this.parameterTypes;
    }
}
