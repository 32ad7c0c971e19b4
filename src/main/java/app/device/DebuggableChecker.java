/*
 * Reports whether the running app is marked debuggable, returning true only when the held context
 * has application info with that flag bit set; a missing context or info, or any thrown error,
 * yields false.
 */
package app.device;

import android.content.Context;

public final class DebuggableChecker extends Commands.Command
{
	@Override
	public final Object execute(final long timeout, final String action, final Object param) throws Throwable
	{
		try
		{
			Context context = ContextHolder
				.getInstance()
				.getContext();
			if (null != context)
			{
				if (null != context.getApplicationInfo())
				{
					// ApplicationInfo.FLAG_DEBUGGABLE
					if ((context.getApplicationInfo().flags & 2) != 0)
					{
						return true;
					}
				}
			}
		}
		catch (final Throwable o)
		{
		}
		return false;
	}
}
