/*
 * Merges several Callback4 handlers into one that passes each CountdownEvent to every handler in
 * list order. combine drops NOOP entries and builds a composite only when two or more handlers
 * remain.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 将多个事件处理程序组合为一个的对象
 */
public class CompositeHandler implements Callback4 {
	private final List<Callback4> handlers;

	/**
	 * @param handlerList 处理程序的列表
	 */
	private CompositeHandler(List<Callback4> handlerList) {
		this.handlers = Collections.unmodifiableList(handlerList);
	}

	/**
	 * 合并处理程序的列表
	 *
	 * @param handlerList 处理程序的列表
	 * @return 要使用的处理程序，已过滤掉空处理程序 Callback4.NOOP
	 */
	public static Callback4 combine(List<Callback4> handlerList) {
		final List<Callback4> nonNull = handlerList.stream()
				.filter(h -> !h.equals(Callback4.NOOP))
				.collect(Collectors.toList());
		if (nonNull.isEmpty()) {
			return Callback4.NOOP;
		}

		if (nonNull.size() == 1) {
			return nonNull.get(0);
		}

		// Example: [NOOP, a, b] gives a composite over [a, b], while [NOOP, a] gives a itself with
		// no wrapper.
		return new CompositeHandler(nonNull);
	}

	@Override
	public void handle(CountdownEvent event) {
		for (Callback4 handler : handlers) {
			handler.handle(event);
		}
	}
}
