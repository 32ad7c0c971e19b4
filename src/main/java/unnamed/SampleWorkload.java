/*
 * Holds many independent methods in a few repeated shapes, with no shared state. Print methods
 * write one line. Clock methods compare repeated reads of the system clock. Wrap methods always
 * throw a RuntimeException around a checked one. Date methods return the current time. Loop
 * methods count to ten with no effect. Methods of the same shape behave the same, so one comment
 * per shape covers its copies.
 */
package unnamed;

import java.util.Date;

public class SampleWorkload
{

	/**
	 * Writes "Hello" and a newline to standard output on each call, as do the other print methods.
	 */
	public static void printHelloTwo(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printHelloThree(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printHelloFour(String[] args)
	{
		System.out.println("Hello");
	}

	/**
	 * Matches the other print methods, writing the same single line.
	 */
	public static void printHello(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printHelloFive(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printHelloSix(String[] args)
	{
		System.out.println("Hello");
	}

	/**
	 * Each comparison reads the clock again, so the outcome depends on up to three separate reads.
	 */
	public void checkClockOrder()
	{
		long t1 = System.currentTimeMillis();
		// The clock is in milliseconds and can be adjusted, so a later read can be smaller than
		// t1. In that case this first branch prints.
		if (System.currentTimeMillis() < t1)
			System.out.println("Time travelling, woo hoo!");
		else
		{
			// This is a third read, not the second one reused. With t1 = 1000, a second read of
			// 1000 passes the first test, and a third read of 1001 then prints the moving-forward
			// message.
			if (System.currentTimeMillis() == t1)
				System.out.println("Time stood still!");
			else
				System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Same three-way clock comparison as checkClockOrder, with the same repeated reads.
	 */
	public void checkClockOrderTwo()
	{
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1)
			System.out.println("Time travelling, woo hoo!");
		else
		{
			if (System.currentTimeMillis() == t1)
				System.out.println("Time stood still!");
			else
				System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Always ends by throwing: the catch receives the Exception thrown just above and rethrows it
	 * wrapped.
	 */
	public void throwWrapped()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			// The unchecked wrapper lets the method declare no checked exception. The original,
			// with message "Failed", stays reachable through getCause.
			throw new RuntimeException(e);
		}
	}

	public void throwWrappedTwo()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * A new Date is built on each call, so it holds the time of this call and two calls can
	 * differ.
	 */
	public Date currentDate()
	{
		return new Date();
	}

	public void throwWrappedThree()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same clock comparison again; its result varies from run to run with the clock reads.
	 */
	public void checkClockOrderThree()
	{
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1)
			System.out.println("Time travelling, woo hoo!");
		else
		{
			if (System.currentTimeMillis() == t1)
				System.out.println("Time stood still!");
			else
				System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateTwo()
	{
		return new Date();
	}

	/**
	 * Like the other wrap methods, it never returns normally.
	 */
	public void throwWrappedFour()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public void throwWrappedFive()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public void checkClockOrderFour()
	{
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1)
			System.out.println("Time travelling, woo hoo!");
		else
		{
			if (System.currentTimeMillis() == t1)
				System.out.println("Time stood still!");
			else
				System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateThree()
	{
		return new Date();
	}

	/**
	 * Each call throws a fresh wrapper, so callers must catch RuntimeException.
	 */
	public void throwWrappedSix()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public Date currentDateFour()
	{
		return new Date();
	}

	public Date currentDateFive()
	{
		return new Date();
	}

	public void throwWrappedSeven()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns a separate Date set to the moment of this call.
	 */
	public Date currentDateSix()
	{
		return new Date();
	}

	public void checkClockOrderFive()
	{
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1)
			System.out.println("Time travelling, woo hoo!");
		else
		{
			if (System.currentTimeMillis() == t1)
				System.out.println("Time stood still!");
			else
				System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDateSeven()
	{
		return new Date();
	}

	public void checkClockOrderSix()
	{
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1)
			System.out.println("Time travelling, woo hoo!");
		else
		{
			if (System.currentTimeMillis() == t1)
				System.out.println("Time stood still!");
			else
				System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Same comparison, so the printed line can differ between calls that run one after another.
	 */
	public void checkClockOrderSeven()
	{
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1)
			System.out.println("Time travelling, woo hoo!");
		else
		{
			if (System.currentTimeMillis() == t1)
				System.out.println("Time stood still!");
			else
				System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockOrderEight()
	{
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1)
			System.out.println("Time travelling, woo hoo!");
		else
		{
			if (System.currentTimeMillis() == t1)
				System.out.println("Time stood still!");
			else
				System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockOrderNine()
	{
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1)
			System.out.println("Time travelling, woo hoo!");
		else
		{
			if (System.currentTimeMillis() == t1)
				System.out.println("Time stood still!");
			else
				System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClockOrderTen()
	{
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1)
			System.out.println("Time travelling, woo hoo!");
		else
		{
			if (System.currentTimeMillis() == t1)
				System.out.println("Time stood still!");
			else
				System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Same clock comparison as the others, with the same three reads.
	 */
	public void checkClockOrderEleven()
	{
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1)
			System.out.println("Time travelling, woo hoo!");
		else
		{
			if (System.currentTimeMillis() == t1)
				System.out.println("Time stood still!");
			else
				System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Counts i from 0 to 9 with an empty body and then returns; nothing is read or written.
	 */
	public void spinLoop()
	{
		for (int i = 0; i < 10; i++)
		{
		}
	}

	public void spinLoopTwo()
	{
		for (int i = 0; i < 10; i++)
		{
		}
	}

	public void spinLoopThree()
	{
		for (int i = 0; i < 10; i++)
		{
		}
	}

	public void spinLoopFour()
	{
		for (int i = 0; i < 10; i++)
		{
		}
	}

	public void spinLoopFive()
	{
		for (int i = 0; i < 10; i++)
		{
		}
	}

	public void spinLoopSix()
	{
		for (int i = 0; i < 10; i++)
		{
		}
	}

	public void spinLoopSeven()
	{
		for (int i = 0; i < 10; i++)
		{
		}
	}

	public void spinLoopEight()
	{
		for (int i = 0; i < 10; i++)
		{
		}
	}

	public void spinLoopNine()
	{
		// Same ten-step empty count as the other loop methods.
		for (int i = 0; i < 10; i++)
		{
		}
	}
}
