package unnamed;

import org.eclipse.jgit.util.SystemReader;

import org.eclipse.jgit.util.FS;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Iterator;
import java.util.ServiceLoader;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.CredentialsProvider;
import org.eclipse.jgit.transport.URIish;

/**
 * 版本控制系统提供者（VcsProvider）
 * 用于管理通道连接的创建和关闭
 * 支持通过Java SPI机制动态加载具体实现
 */
public abstract class VcsProvider {
	// 单例实例，用于存储当前有效的VcsProvider实现
	private static VcsProvider instance = loadInstance();

	/**
	 * 获取VcsProvider单例实例
	 * @return 当前有效的VcsProvider实现，如果没有找到实现则返回null
	 */
	public static VcsProvider getInstance() {
		return instance;
	}

	/**
	 * 通过Java SPI机制加载VcsProvider实现
	 * 查找classpath中VcsProvider的服务提供者
	 * @return 第一个找到的VcsProvider实现，如果没有找到则返回null
	 */
	private static VcsProvider loadInstance() {
		ServiceLoader<VcsProvider> vcsProviderServiceLoader = ServiceLoader.load(VcsProvider.class);
		Iterator<VcsProvider> iterator = vcsProviderServiceLoader.iterator();

		if (iterator.hasNext()) {
			return iterator.next();
		}

		return null;
	}

	/**
	 * 获取当前系统的用户名
	 * @return 当前系统用户名
	 */
	public static String getUserName() {
		return AccessController.doPrivileged(
				(PrivilegedAction<String>) () -> SystemReader.getInstance().getProperty("user.name")
		);
	}

	/**
	 * 设置VcsProvider实例
	 * 如果传入null，则重新加载默认实现
	 * @param provider 要设置的VcsProvider实例
	 */
	public static void setInstance(VcsProvider provider) {
		if (provider != null) {
			instance = provider;
		} else {
			instance = loadInstance();
		}
	}

	/**
	 * 打开一个新的VCS连接通道
	 * 由具体实现提供，用于建立连接到远程仓库的通道
	 * @param uri 仓库URI
	 * @param credentialsProvider 认证信息提供者
	 * @param context 执行上下文
	 * @param connectionTimeout 连接超时时间
	 * @return 新建的ShellChannel
	 * @throws TransportException 如果连接建立失败
	 */
	public abstract ShellChannel open(URIish uri,
										 CredentialsProvider credentialsProvider, FS context,
										 int connectionTimeout) throws TransportException;

	/**
	 * 关闭VCS连接通道
	 * @param channel 要关闭的ShellChannel
	 */
	public void closeConnection(ShellChannel channel) {
		channel.disconnect();
	}

	/**
	 * 获取当前VcsProvider支持的协议scheme
	 * @return 协议scheme字符串
	 */
	public abstract String getScheme();
}
