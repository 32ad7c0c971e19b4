package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.Config;
import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

/**
 * git协议处理程序基类服务接口
 */
public abstract class GitService {
	/**
	 * daemon实例的配置
	 */
	public static class DaemonConfig {
		/**
		 * 此服务已启用
		 */
		final public boolean enabled;

		/**
		 * @param service service参照
		 * @param config daemon引用
		 * @param serviceRef 相应次服务值的引用
		 */
		public DaemonConfig(GitService service, Config config, String serviceRef) {
			enabled = config.getBoolean("daemon", serviceRef,
					service.isEnabledByDefault());
		}
	}

	private final String commandName;

	private final Config.SectionParser<DaemonConfig> serviceFactory;

	private boolean enabledByDefault;

	private boolean accessEnabled;

	/**
	 * @param command 处理程序必须响应的命令
	 * @param serviceName 用于daemon配置访问的服务引用的名称
	 */
	public GitService(String command, String serviceName) {
		this.commandName = command.startsWith("git-") ? command : "git-" + command;
		this.serviceFactory = config -> createDaemonRef(serviceName, config);
		this.accessEnabled = true;
	}

	private boolean checkAccess(Repository db) {
		if (isAccessEnabled()) {
			return db.getConfig().get(serviceFactory)
					.enabled;
		} else {
			return isEnabledByDefault();
		}
	}

	private DaemonConfig createDaemonRef(String service, Config rawConfig) {
		return new DaemonConfig(this, rawConfig, service);
	}

	/**
	 * daemon客户端执行此命令。
	 *
	 * @param session 捕获客户端会话详细信息，如输入输出流。
	 * @param commandLine Git命令行，用于此请求的请求。
	 * @param authenticatedUsers Git访问服务器时使用的已验证用户集。
	 * @throws IOException 如果发生通信失败
	 * @throws ServiceNotEnabledException 如果repository未启用此服务。
	 * @throws ServiceNotAuthorizedException 如果客户端无权访问此服务。
	 */
	public void runService(final GitSession session, final String commandLine,
						   final @Nullable Collection<String> authenticatedUsers) throws IOException,
			ServiceNotEnabledException, ServiceNotAuthorizedException {
		final String name = commandLine.substring(commandName.length() + 1);
		try (Repository db = session.getDaemon().openRepository(session, name)){
			if (checkAccess(db)) {
				handleService(session, db, authenticatedUsers);
			}
		} catch (ServiceMayNotContinueException e) {
			new PacketLineWriter(session.getOutput())
					.writeString("ERR " + e.getMessage() + "\n");
		}
	}

	/**
	 * 设置是否读取仓库的daemon配置来决定服务是否启用
	 *
	 * @param enabled 为true时读取配置，为false时使用默认值
	 */
	public void setAccessEnabled(boolean enabled) {
		accessEnabled = enabled;
	}

	/**
	 * 设置是否启用服务
	 *
	 * @param on 如果服务是默认启用的
	 */
	public void setEnabledByDefault(boolean on) {
		enabledByDefault = on;
	}

	/**
	 * @return 来自客户端的此服务的命令
	 */
	public String getCommandName() {
		return commandName;
	}

	/**
	 * @return 是否读取仓库的daemon配置来决定服务是否启用
	 */
	public boolean isAccessEnabled() {
		return accessEnabled;
	}

	/**
	 * 检查命令是否匹配此处理程序
	 *
	 * @param commandLine 客户端的原始命令行
	 * @return 如果处理程序能够响应，则为true。
	 */
	public boolean matchesCommand(String commandLine) {
		return commandName.length() + 1 < commandLine.length()
				&& commandLine.charAt(commandName.length()) == ' '
				&& commandLine.startsWith(commandName);
	}

	/**
	 * 默认情况下，是否启用此服务?
	 *
	 * @return 如果服务启用，则为True。
	 */
	public boolean isEnabledByDefault() {
		return enabledByDefault;
	}

	/**
	 * 处理此服务的请求
	 *
	 * @param session 捕获客户端会话详细信息，如输入输出流。
	 * @param db 请求的存储库
	 * @param authenticatedUserNames Git访问服务器时使用的已验证用户集。
	 * @throws IOException 如果发生通信失败
	 * @throws ServiceNotEnabledException 如果repository未启用此服务。
	 * @throws ServiceNotAuthorizedException 如果客户端无权访问此服务。
	 */
	public abstract void handleService(GitSession session, Repository db,
			@Nullable Collection<String> authenticatedUserNames) throws IOException,
			ServiceNotEnabledException, ServiceNotAuthorizedException;
}
