package unnamed;

import org.junit.rules.RunRules;

import org.junit.internal.runners.rules.RuleMemberValidator;

import org.junit.internal.runners.statements.FailOnTimeout;

import org.junit.internal.runners.statements.ExpectException;

import org.junit.internal.runners.statements.RunBefores;

import org.junit.internal.runners.statements.RunAfters;

import org.junit.internal.runners.statements.InvokeMethod;

import org.junit.internal.runners.statements.Fail;

import org.junit.internal.runners.model.ReflectiveCallable;

import org.junit.runners.ParentRunner;

import org.junit.runners.model.FrameworkMethod;

import org.junit.runner.notification.RunNotifier;

import org.junit.rules.MethodRule;

import org.junit.rules.TestRule;

import org.junit.runners.model.Statement;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runners.model.InitializationError;

public
class ClassTestRunner
extends ParentRunner<FrameworkMethod>
{

//==============================================================================
// Methods

  public
  ClassTestRunner(

    /* The class to run tests from. */
    final Class<?> cls ) throws InitializationError
  {
    super( cls );
  }

//------------------------------------------------------------------------------
// Subroutines

  /**
   * Builds the {@link Statement} that runs a single test method.
   *
   * Here is an outline of what the statement does:
   *
   *   <ol>
   *     <li>Construct an instance of the test case class.</li>
   *     <li>Invoke the test method on the test case instance.</li>
   *     <li>Check for an expected exception and a timeout, if any.</li>
   *     <li>
   *       Invoke all <code>@Before</code> methods on the test case instance
   *       first and all <code>@After</code> methods afterwards.
   *     </li>
   *     <li>Apply the rules of the test case instance.</li>
   *   </ol>
   *
   * If the test case instance cannot be constructed, a statement that
   * reports that failure is returned instead.
   *
   * @param method
   *   The test method.
   *
   * @return
   *   A {@link Statement} that runs the previous steps.
   */
  public
  Statement
  methodBlock(
    final FrameworkMethod method )
  {

    // A new instance is created for every call, so state on the test object never carries from one
    // test method to the next.
    final Object test;

    try {
      test = new ReflectiveCallable()
      {
        @Override
        public Object
        runReflectiveCall() throws Throwable
        {
          return createTest();
        }
      }
      .run();
    }
    catch ( Throwable e ) {
      // A constructor failure becomes a statement that reports the error when run. The failure is
      // then reported against this one test instead of escaping from methodBlock.
      return new Fail( e );
    }

    // Wrapping order matters. The expected-exception check sits directly around the invocation and
    // the timeout wraps both, so the timeout covers only the test method, not @Before or @After
    // methods.
    final Statement potentialTimeoutStatement =
      withPotentialTimeout(
        method,
        test,
        withExpectedException(
          method,
          test,
          methodInvoker( method, test ) ) );

    final Statement befores =
      withBefores(
        method,
        test,
        potentialTimeoutStatement );

    // Afters wrap befores, so the @After methods are placed outside the @Before methods and the
    // test.
    final Statement afters =
      withAfters(
        method,
        test,
        befores );

    // Rules wrap everything else, so they see the before and after methods as part of the test.
    final Statement rules =
      withTestRules(
        method,
        test,
        afters );

    return rules;
  }

  /**
   * Constructs a {@link Statement} that invokes the test method on the given
   * test instance.
   *
   * @param method
   *   The test method.
   *
   * @param test
   *   A new instance of the test class.
   *
   * @return
   *   A {@link Statement} that invokes the test method.
   */
  public
  Statement
  methodInvoker(

    /* The test method. */
    final FrameworkMethod method,

    /* A new instance of the test class. */
    final Object test )
  {

    final Statement invoker = new InvokeMethod( method, test );

    return invoker;
  }

  /**
   * Wraps the current {@link Statement} with the test class's {@link After}
   * methods, or returns it unchanged if there are none.
   *
   * @param test
   *   The test method.
   *
   * @param target
   *   An instance of the test class.
   *
   * @param statement
   *   The current {@link Statement} to execute.
   *
   * @see RunAfters
   */
  public
  Statement
  withAfters(

    /* The test method. */
    final FrameworkMethod test,

    /* An instance of the test class. */
    final Object target,

    /* The current {@link Statement} to execute. */
    final Statement statement )
  {

    final List<FrameworkMethod> afters =
      getTestClass().getAnnotatedMethods(
        After.class );

    final Statement result =
      afters.isEmpty() ?
        statement :
        new RunAfters( statement, afters, target );

    return result;
  }

  /**
   * Wraps the current {@link Statement} with the test class's {@link Before}
   * methods, or returns it unchanged if there are none.
   *
   * @param test
   *   The test method.
   *
   * @param target
   *   An instance of the test class.
   *
   * @param statement
   *   The current {@link Statement} to execute.
   *
   * @see RunBefores
   */
  public
  Statement
  withBefores(

    /* The test method. */
    final FrameworkMethod test,

    /* An instance of the test class. */
    final Object target,

    /* The current {@link Statement} to execute. */
    final Statement statement )
  {

    final List<FrameworkMethod> befores =
      getTestClass().getAnnotatedMethods(
        Before.class );

    final Statement result =
      befores.isEmpty() ?
        statement :
        new RunBefores( statement, befores, target );

    return result;
  }

  /**
   * Returns a Statement that, if the test method expects an exception,
   * verifies that the method throws this exception.
   */
  public
  Statement
  withExpectedException(

    /* The test method. */
    final FrameworkMethod method,

    /* An instance of the test class. */
    final Object target,

    /* The current {@link Statement} to execute. */
    final Statement next )
  {

    final Test annotation =
      method.getAnnotation(
        Test.class );

    final Statement result =
      ! hasExpectedException(
          annotation ) ?
        next :
        new ExpectException(
          next,
          getExpectedException(
            annotation ) );

    return result;
  }

  /**
   * Returns the name used to describe the test method.
   */
  public
  String
  testName(

    /* The test method. */
    final FrameworkMethod method )
  {
    return method.getName();
  }

  @Override
  public
  Description
  describeChild(

    /* The test method. */
    final FrameworkMethod method )
  {

    // Descriptions are cached per method. If two threads race, each may build its own description;
    // putIfAbsent keeps the first one stored, but this call still returns the one it built.
    Description description = descriptions.get( method );

    if ( description == null ) {

      description =
        Description.createTestDescription(
          getTestClass().getJavaClass(),
          testName( method ),
          method.getAnnotations() );

      descriptions.putIfAbsent( method, description );
    }

    return description;
  }

  @Override
  public
  boolean
  isIgnored(

    /* The test method. */
    final FrameworkMethod method )
  {

    final Ignore ignore =
      method.getAnnotation(
        Ignore.class );

    // Only the presence of @Ignore counts; its value is not read.
    final boolean ignored = ( ignore != null );

    return ignored;
  }

  /** Returns the methods that run tests. */
  @Override
  public
  List<FrameworkMethod>
  getChildren()
  {
    // The list is recomputed from the annotations on every call.
    return computeTestMethods();
  }

  @Override
  public
  void
  collectInitializationErrors(

    /* A mutable list of errors. */
    final List<Throwable> errors )
  {

    // Each check appends to errors rather than throwing, so one run reports every problem found,
    // not just the first.
    super.collectInitializationErrors(
      errors );

    validateNonStaticInnerClass(
      errors );

    validateConstructor(
      errors );

    validateMethodAnnotations(
      errors );

    validateStaticMethods(
      errors );

    validateInstanceMethods(
      errors );
  }

  public
  void
  validateStaticMethods(

    /* A mutable list of errors. */
    final List<Throwable> errors )
  {

    RuleMemberValidator.RULE_VALIDATOR.validate(
      getTestClass(),
      errors );
  }

  private
  void
  validateInstanceMethods(

    /* A mutable list of errors. */
    final List<Throwable> errors )
  {

    RuleMemberValidator.RULE_METHOD_VALIDATOR.validate(
      getTestClass(),
      errors );
  }

  /**
   * Adds to {@code errors} if the test class doesn't have exactly one public
   * constructor, or if that constructor takes arguments.
   */
  public
  void
  validateConstructor(

    /* A mutable list of errors. */
    final List<Throwable> errors )
  {

    validateOneConstructor(
      errors );

    validateZeroArgConstructor(
      errors );
  }

  public
  void
  validateOneConstructor(

    /* A mutable list of errors. */
    final List<Throwable> errors )
  {

    // getConstructors lists only public constructors, so a class with one public constructor and
    // any number of non-public ones passes.
    if ( ! hasOneConstructor() ) {

      final String message =
        "Test class should have exactly one public constructor";

      final Exception exception =
        new Exception( message );

      errors.add( exception );
    }
  }

  private
  boolean
  hasOneConstructor()
  {

    final Class<?> javaClass =
      getTestClass().getJavaClass();

    final boolean result =
      ( javaClass.getConstructors().length == 1 );

    return result;
  }

  /**
   * Adds to {@code errors} if the test class's only public constructor takes
   * arguments. Non-static inner classes and classes without exactly one public
   * constructor are not checked here.
   */
  public
  void
  validateZeroArgConstructor(

    /* A mutable list of errors. */
    final List<Throwable> errors )
  {

    // Non-static inner classes and wrong constructor counts are skipped here because
    // validateNonStaticInnerClass and validateOneConstructor already report them.
    // getOnlyConstructor is reached only when there is exactly one public constructor.
    if (
      ! getTestClass().isANonStaticInnerClass()
      &&
      hasOneConstructor()
      &&
      ( getTestClass().getOnlyConstructor()
          .getParameterTypes().length != 0 ) ) {

      final String message =
        "Test class should have exactly one public zero-argument constructor";

      final Exception exception =
        new Exception( message );

      errors.add( exception );
    }
  }

  public
  void
  validateNonStaticInnerClass(

    /* A mutable list of errors. */
    final List<Throwable> errors )
  {

    if ( getTestClass().isANonStaticInnerClass() ) {

      final String message =
        "The inner class " + getTestClass().getName() +
          " is not static.";

      final Exception exception =
        new Exception( message );

      errors.add( exception );
    }
  }

  /**
   * Validates the methods annotated with {@code @After}, {@code @Before} and
   * {@code @Test}, and adds to {@code errors} if there are no test methods.
   */
  @Deprecated
  public
  void
  validateMethodAnnotations(

    /* A mutable list of errors. */
    final List<Throwable> errors )
  {

    validatePublicVoidNoArgMethods(
      After.class,
      false,
      errors );

    validatePublicVoidNoArgMethods(
      Before.class,
      false,
      errors );

    validateTestMethods(
      errors );

    // An empty list of @Test methods is an error, even when every other check passes.
    if ( computeTestMethods().size() == 0 ) {

      final String message = "No runnable methods";
      final Exception exception = new Exception( message );

      errors.add( exception );
    }
  }

  public
  void
  validateTestMethods(

    /* A mutable list of errors. */
    final List<Throwable> errors )
  {

    validatePublicVoidNoArgMethods(
      Test.class,
      false,
      errors );
  }

  public
  Object
  createTest()
  throws Exception
  {

    // Called with no arguments, which relies on the zero-argument constructor that
    // validateZeroArgConstructor checks for.
    final Object test =
      getTestClass().getOnlyConstructor().newInstance();

    return test;
  }

  public
  List<FrameworkMethod>
  computeTestMethods()
  {

    return getTestClass().getAnnotatedMethods(
      Test.class );
  }

  private
  List<MethodRule>
  methodRules(

    /* An instance of the test class. */
    final Object test )
  {

    final List<MethodRule> rules =
      collectMethodRules( test );

    return rules;
  }

  public
  List<MethodRule>
  collectMethodRules(

    /* An instance of the test class. */
    final Object test )
  {

    final Class<Rule> fa = Rule.class;
    final Class<MethodRule> fv = MethodRule.class;
    final List<MethodRule> rules = getTestClass().getAnnotatedFieldValues( test, fa, fv );

    final Class<Rule> ma = Rule.class;
    final Class<MethodRule> mv = MethodRule.class;
    final List<MethodRule> methodRules = getTestClass().getAnnotatedMethodValues( test, ma, mv );

    // Field rules come before method rules. The list returned for fields must be mutable, since
    // addAll changes it in place.
    rules.addAll( methodRules );

    return rules;
  }

  /**
   * Applies the {@link Rule}s of the test instance to the statement: first the
   * method rules, then the test rules.
   *
   * @param statement
   *   The base statement.
   *
   * @return
   *   The statement with all rules applied.
   */
  private
  Statement
  withTestRules(

    /* The test method. */
    final FrameworkMethod method,

    /* An instance of the test class. */
    final Object target,

    /* The base statement. */
    final Statement statement )
  {

    final List<TestRule> testRules =
      collectTestRules( target );

    // Method rules are applied first, so they sit inside the test rules, which wrap the result.
    final Statement rules =
      withMethodRules(
        method,
        testRules,
        target,
        statement );

    final Statement step = 
      applyRules(
        method,
        testRules,
        rules );

    return step;
  }

  /**
   * @param testRules
   *   The TestRules applied on the test. Method rules that are also in this
   *   list are skipped, so they are not applied twice.
   * @param statement
   *   The statement to apply the rules to.
   * @param target
   *   An instance of the test class.
   */
  private
  Statement
  withMethodRules(

    /* The test method. */
    final FrameworkMethod method,

    /* The TestRules applied on the test. */
    final List<TestRule> testRules,

    /* An instance of the test class. */
    final Object target,

    /* The statement to apply the rules to. */
    final Statement statement )
  {

    Statement step = statement;

    for ( final MethodRule methodRule : methodRules( target ) ) {

      // An object that is both a MethodRule and a TestRule shows up in both lists. It is skipped
      // here so it is applied only once, as a test rule.
      if ( testRules.contains( methodRule ) )
        continue;

      // Each rule wraps the result of the previous one, so the last rule in the list ends up
      // outermost.
      step =
        methodRule.apply(
          step,
          method,
          target );
    }

    return step;
  }

  /**
   * @param testRules
   *   The TestRules applied on the test. If empty, the statement is returned
   *   unchanged.
   */
  private
  Statement
  applyRules(

    /* The test method. */
    final FrameworkMethod method,

    /* The TestRules applied on the test. */
    final List<TestRule> testRules,

    final Statement statement )
  {

    // The rules are given the same cached description that is reported to the notifier for this
    // method.
    final Statement result =
      ( testRules.isEmpty() ) ?
        statement :
        new RunRules(
          statement,
          testRules,
          describeChild( method ) );

    return result;
  }

  public
  List<TestRule>
  collectTestRules(

    /* An instance of the test class. */
    final Object test )
  {

    final Class<Rule> fa = Rule.class;
    final Class<TestRule> fv = TestRule.class;
    final List<TestRule> result = getTestClass().getAnnotatedFieldValues( test, fa, fv );

    final Class<Rule> ma = Rule.class;
    final Class<TestRule> mv = TestRule.class;
    final List<TestRule> methodRules = getTestClass().getAnnotatedMethodValues( test, ma, mv );

    result.addAll( methodRules );

    return result;
  }

  /**
   * Returns how many milliseconds this test may run before it fails,
   * or 0 for no timeout.
   */
  private
  long
  getTimeout(

    /* The test method's annotation, or null. */
    final Test annotation )
  {

    // A missing annotation means no timeout.
    final long timeout =
      ( annotation == null ) ?
        0 :
        annotation.timeout();

    return timeout;
  }

  /**
   * Returns a Statement that will cause the test to fail after
   * it has run for longer than its timeout.
   */
  @Deprecated
  public
  Statement
  withPotentialTimeout(

    /* The test method. */
    final FrameworkMethod method,

    /* An instance of the test class. */
    final Object test,

    /* The current {@link Statement} to execute. */
    final Statement next )
  {

    final Statement result;

    final Test annotation = method.getAnnotation( Test.class );
    final long timeout = getTimeout( annotation );

    // Zero and negative timeouts both mean no limit; @Test(timeout = 500) fails the test after 500
    // ms.
    if ( timeout <= 0 ) {
      result = next;
    }
    else {

      result =
        FailOnTimeout
          .builder()
          .withTimeout( timeout, TimeUnit.MILLISECONDS )
          .build( next );
    }

    return result;
  }

  /**
   * Returns the Throwable that the test method is expected to throw,
   * or null if it expects none.
   */
  private
  Class<? extends Throwable>
  getExpectedException(

    /* The test method's annotation, or null. */
    final Test annotation )
  {

    final Class<? extends Throwable> result;

    // Test.None is the annotation's default for expected and means no exception is expected.
    if (
      ( annotation == null )
      ||
      ( annotation.expected() == Test.None.class ) ) {

      result = null;
    }
    else {
      result = annotation.expected();
    }

    return result;
  }

  /**
   * Returns true if the test method is marked as
   * {@link org.junit.Test#expected() expecting an exception}.
   */
  private
  boolean
  hasExpectedException(

    /* The test method's annotation, or null. */
    final Test annotation )
  {
    final boolean result = ( getExpectedException( annotation ) != null );
    return result;
  }

  /**
   * Runs the test method, or reports it as ignored.
   */
  @Override
  public
  void
  runChild(

    /* The test method. */
    final FrameworkMethod method,

    /* The notifier to report to. */
    final RunNotifier notifier )
  {

    final Description description = describeChild( method );

    // Ignored methods are never constructed, and none of their before, after or rule code runs.
    if ( isIgnored( method ) ) {
      notifier.fireTestIgnored( description );
    }
    else {

      final Statement methodBlock = methodBlock( method );
      runLeaf( methodBlock, description, notifier );
    }
  }

//------------------------------------------------------------------------------
// Internals

  /** Used at {@link #describeChild}. */
  private final
  ConcurrentHashMap<FrameworkMethod,Description>
  descriptions = new ConcurrentHashMap<>();

}
