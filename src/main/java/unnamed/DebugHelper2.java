package unnamed;

import java.util.Date;

/**
 * Helper to add some methods (some useless, some not) to a class.
 */
public class DebugHelper2
{
	/**
	 * Print Hello to the console.
	 *
	 * @param commandLineArguments
	 *            The command line arguments
	 */
	public static void printHello1(String[] commandLineArguments)
	{
		System.out.println("Hello");
	}

	/**
	 * Print Hello to the console.
	 *
	 * @param commandLineArguments
	 *            The command line arguments
	 */
	public static void printHello2(String[] commandLineArguments)
	{
		System.out.println("Hello");
	}

	/**
	 * Print Hello to the console.
	 *
	 * @param commandLineArguments
	 *            The command line arguments
	 */
	public static void printHello3(String[] commandLineArguments)
	{
		System.out.println("Hello");
	}

	/**
	 * Return the current date.
	 *
	 * @return currentDate
	 *            The current date.
	 */
	public Date currentDate1()
	{
		return new Date();
	}

	/**
	 * Return the current date.
	 *
	 * @return currentDate
	 *            The current date.
	 */
	public Date currentDate2()
	{
		return new Date();
	}

	/**
	 * Return the current date.
	 *
	 * @return currentDate
	 *            The current date.
	 */
	public Date currentDate3()
	{
		return new Date();
	}

	/**
	 * Print Hello to the console.
	 *
	 * @param commandLineArguments
	 *            The command line arguments
	 */
	public static void printHello4(String[] commandLineArguments)
	{
		System.out.println("Hello");
	}

	/**
	 * Return the current date.
	 *
	 * @return currentDate
	 *            The current date.
	 */
	public Date currentDate4()
	{
		return new Date();
	}

	/**
	 * Print whether the clock went backwards, stood still or moved forward.
	 */
	public void checkTimeTravel1()
	{
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == startTime)
		{
			System.out.println("Time stood still!");
		}
		else
		{
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Always generate a failure.
	 */
	public void throwFailure1()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception exception)
		{
			throw new RuntimeException(exception);
		}
	}

	/**
	 * Always generate a failure.
	 */
	public void throwFailure2()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception exception)
		{
			throw new RuntimeException(exception);
		}
	}

	/**
	 * Always generate a failure.
	 */
	public void throwFailure3()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception exception)
		{
			throw new RuntimeException(exception);
		}
	}

	/**
	 * Print whether the clock went backwards, stood still or moved forward.
	 */
	public void checkTimeTravel2()
	{
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == startTime)
		{
			System.out.println("Time stood still!");
		}
		else
		{
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Always generate a failure.
	 */
	public void throwFailure4()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception exception)
		{
			throw new RuntimeException(exception);
		}
	}

	/**
	 * Always generate a failure.
	 */
	public void throwFailure5()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception exception)
		{
			throw new RuntimeException(exception);
		}
	}

	/**
	 * Return the current date.
	 *
	 * @return currentDate
	 *            The current date.
	 */
	public Date currentDate5()
	{
		return new Date();
	}

	/**
	 * Always generate a failure.
	 */
	public void throwFailure6()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception exception)
		{
			throw new RuntimeException(exception);
		}
	}

	/**
	 * Always generate a failure.
	 */
	public void throwFailure7()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception exception)
		{
			throw new RuntimeException(exception);
		}
	}

	/**
	 * Print whether the clock went backwards, stood still or moved forward.
	 */
	public void checkTimeTravel3()
	{
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == startTime)
		{
			System.out.println("Time stood still!");
		}
		else
		{
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Return the current date.
	 *
	 * @return currentDate
	 *            The current date.
	 */
	public Date currentDate6()
	{
		return new Date();
	}

	/**
	 * Print whether the clock went backwards, stood still or moved forward.
	 */
	public void checkTimeTravel4()
	{
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if (System.currentTimeMillis() == startTime)
		{
			System.out.println("Time stood still!");
		}
		else
		{
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Do some number processing... just for the sake of it.
	 */
	public void spinLoop1()
	{
		for (int i = 0; i < 10; ++i)
		{

		}
	}

	/**
	 * Do some number processing... just for the sake of it.
	 */
	public void spinLoop2()
	{
		for (int i = 0; i < 10; ++i)
		{

		}
	}

	/**
	 * Return the current date.
	 *
	 * @return currentDate
	 *            The current date.
	 */
	public Date currentDate7()
	{
		return new Date();
	}

	/**
	 * Print Hello to the console.
	 *
	 * @param commandLineArguments
	 *            The command line arguments
	 */
	public static void printHello5(String[] commandLineArguments)
	{
		System.out.println("Hello");
	}

	/**
	 * Do some number processing... just for the sake of it.
	 */
	public void spinLoop3()
	{
		for (int i = 0; i < 10; ++i)
		{

		}
	}

	/**
	 * Do some number processing... just for the sake of it.
	 */
	public void spinLoop4()
	{
		for (int i = 0; i < 10; ++i)
		{

		}
	}

	/**
	 * Print Hello to the console.
	 *
	 * @param commandLineArguments
	 *            The command line arguments
	 */
	public static void printHello6(String[] commandLineArguments)
	{
		System.out.println("Hello");
	}

	/**
	 * Do some number processing... just for the sake of it.
	 */
	public void spinLoop5()
	{
		for (int i = 0; i < 10; ++i)
		{

		}
	}

	/**
	 * Print Hello to the console.
	 *
	 * @param commandLineArguments
	 *            The command line arguments
	 */
	public static void printHello7(String[] commandLineArguments)
	{
		System.out.println("Hello");
	}

	/**
	 * Do some number processing... just for the sake of it.
	 */
	public void spinLoop6()
	{
		for (int i = 0; i < 10; ++i)
		{

		}
	}

	/**
	 * Print Hello to the console.
	 *
	 * @param commandLineArguments
	 *            The command line arguments
	 */
	public static void printHello8(String[] commandLineArguments)
	{
		System.out.println("Hello");
	}

	/**
	 * Always generate a failure.
	 */
	public void throwFailure8()
	{
		try
		{
			throw new Exception("Failed");
		}
		catch (Exception exception)
		{
			throw new RuntimeException(exception);
		}
	}

	/**
	 * Return the current date.
	 *
	 * @return currentDate
	 *            The current date.
	 */
	public Date currentDate8()
	{
		return new Date();
	}

	/**
	 * Print Hello to the console.
	 *
	 * @param commandLineArguments
	 *            The command line arguments
	 */
	public static void printHello9(String[] commandLineArguments)
	{
		System.out.println("Hello");
	}

	/**
	 * Return the current date.
	 *
	 * @return currentDate
	 *            The current date.
	 */
	public Date currentDate9()
	{
		return new Date();
	}

	/**
	 * Print Hello to the console.
	 *
	 * @param commandLineArguments
	 *            The command line arguments
	 */
	public static void printHello10(String[] commandLineArguments)
	{
		System.out.println("Hello");
	}

	/**
	 * Print Hello to the console.
	 *
	 * @param commandLineArguments
	 *            The command line arguments
	 */
	public static void printHello11(String[] commandLineArguments)
	{
		System.out.println("Hello");
	}

	/**
	 * Do some number processing... just for the sake of it.
	 */
	public void spinLoop7()
	{
		for (int i = 0; i < 10; ++i)
		{

		}
	}

	/**
	 * Do some number processing... just for the sake of it.
	 */
	public void spinLoop8()
	{
		for (int i = 0; i < 10; ++i)
		{

		}
	}

}
