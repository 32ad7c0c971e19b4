package unnamed;

import org.eclipse.jgit.util.SystemReader;

import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import java.io.IOException;
import java.lang.management.ManagementFactory;

import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.JMException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.ConfigInvalidException;

/**
 * Access point to register MBeans provided by JGit.
 * <p>
 * MBeans are only registered with the JVM if registration is enabled in the
 * <code>jmx</code> configuration section under the simple name of one of the
 * object's interfaces.
 * </p>
 */
public class JmxRegistrar {

	private static final Logger LOG = LoggerFactory.getLogger(JmxRegistrar.class);

	private static ObjectName createObjectName(Class<?> clazz, String poolName)
			throws MalformedObjectNameException {
		return new ObjectName(
				String.format("org.eclipse.jgit/%s:type=%s", poolName, //$NON-NLS-1$
						clazz.getSimpleName()));
	}

	/**
	 * Register an MBean in the JVM and associate it with the given name.
	 * <p>
	 * The MBean is only registered, if JMX registration is enabled in the
	 * configuration.
	 * </p>
	 *
	 * @param obj
	 *            The object to be registered with JMX.
	 * @param name
	 *            The name used to uniquely identify the object instance.
	 *
	 * @return The ObjectInstance representing the MBean that was registered or
	 *         `null` if the MBean was not registered either because it was not
	 *         enabled in the configuration or because of an error.
	 */
	@Nullable
	public static ObjectInstance registerMBean(Object obj, String name) {
		boolean registered = false;
		try {
			Class<?>[] interfaces = obj.getClass().getInterfaces();
			for (Class<?> iface : interfaces) {
				registered = SystemReader.getInstance().getJGitConfig().getBoolean("jmx",
						iface.getSimpleName(), false);
				if (registered) {
					break;
				}
			}
		} catch (IOException | ConfigInvalidException e) {
			LOG.error(e.getMessage(), e);
			return null;
		}
		if (!registered) {
			return null;
		}
		MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
		try {
			ObjectName objectName = createObjectName(obj.getClass(), name);
			if (mbs.isRegistered(objectName)) {
				mbs.unregisterMBean(objectName);
			}
			return mbs.registerMBean(obj, objectName);
		} catch (MalformedObjectNameException | InstanceAlreadyExistsException
				| MBeanRegistrationException | NotCompliantMBeanException
				| InstanceNotFoundException e) {
			JMException error = e;
			LOG.error(error.getMessage(), error);
			return null;
		}
	}
}
