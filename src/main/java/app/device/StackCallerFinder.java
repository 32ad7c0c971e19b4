/*
 * Turns a stored initialization error into the reflective methods that stood on its stack. It
 * reads that error's stack trace, takes frames 1 to 3 and resolves each frame's class by name. It
 * collects every declared method in that class whose name matches the frame's method name.
 */
package app.device;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class StackCallerFinder extends Commands.Command
{
	@Override
	public final Object execute(final long timeout, final String action, final Object param) throws Throwable
	{
		final Throwable initError = InitErrorHolder.getInstance().getInitError();
		// With no stored error there is no trace to read, so the result is null rather than an
		// empty list.
		if (null == initError)
		{
			return null;
		}
		StackTraceElement[] elements = initError.getStackTrace();
		// Frames 1 to 3 are read by index, so a shorter trace returns null before any indexing.
		if (elements.length < 4)
		{
			return null;
		}
		List<Method> methods = new ArrayList<>();
		//从第2项开始，到第4项结束，只有3项
		for (int i = 1; i < 4; i++)
		{
			final StackTraceElement o = elements[i];
			if (null == o || TextUtils.isEmpty(o.getClassName()))
			{
				continue;
			}
			// Class.forName can throw if the named class cannot be loaded; execute declares
			// Throwable, so that failure reaches the caller.
			Class clazz = Class.forName(elements[i].getClassName());

			InitErrorHolder holder = InitErrorHolder.getInstance();
			String methodName = elements[i].getMethodName();

			List<Method> result = new ArrayList<>();
			if (!TextUtils.isEmpty(methodName))
			{
				final Method[] methodsByClass = clazz.getDeclaredMethods();

				// Frames carry no parameter types, so every overload with the same name is added.
				// For example, a frame naming method b in a class with b() and b(int) contributes
				// both.
				for (Method methodByClass : methodsByClass)
				{
					if (null != methodByClass && methodByClass.getName().equals(methodName))
					{
						result.add(methodByClass);
					}
				}
			}

			methods.addAll(result);
		}
		// The list may be empty when no frame name matches a declared method.
		return methods;
	}
}
