/*
 * Maps the integer command type of a BaseCommand2 to the object that handles it through two static
 * switches: createReader yields a CommandReader and createWriter an AbstractRequestHandler. For
 * types 1 to 11 and 20 both switches build the same class, so one class serves as reader and
 * writer. Both return null for any type they do not list, so callers must check the result.
 */
package unnamed;

public final class ReaderFactory {
  
  /**
   * Creates a reader for the command's type, or null if the type is not supported.
   * 
   * @param baseCommand2
   *          the command to wrap
   * @return the reader, or null
   */
  public static CommandReader createReader(BaseCommand2 baseCommand2) {
    // The type is read once; each case builds a new instance around the given command, so no
    // reader is shared between calls.
    switch (baseCommand2.getCommandType()) {
      case 0:
        return new Command0(baseCommand2);
      case 1:
        return new TagAliasDispatcher2(baseCommand2);
      case 2:
        return new TagAliasAction(baseCommand2);
      case 3:
        return new Command3(baseCommand2);
      case 4:
        return new Command4(baseCommand2);
      case 5:
        return new Command5(baseCommand2);
      case 6:
        return new Command6(baseCommand2);
      case 7:
        return new AndroidContextAdapter(baseCommand2);
      case 8:
        return new Command8(baseCommand2);
      case 9:
        return new Command9(baseCommand2);
      case 10:
        return new Command10(baseCommand2);
      case 11:
        return new CrashContextTask(baseCommand2);
      case 12:
        return new Command12(baseCommand2);
      
      case 20:
        return new Command20(baseCommand2);
      case 100:
        return new Command100(baseCommand2);
      case 101:
        return new Command101(baseCommand2);
      
      // Fourteen types in this range share Command0 with type 0, while 2006 and 2007 get their own
      // readers.
      case 2000:
      case 2001:
      case 2002:
      case 2003:
      case 2004:
      case 2005:
      case 2008:
      case 2009:
      case 2010:
      case 2011:
      case 2012:
      case 2013:
      case 2014:
      case 2015:
        return new Command0(baseCommand2);
      
      case 2006:
        return new Command2006(baseCommand2);
      case 2007:
        return new Command2007(baseCommand2);
      
      // Any unlisted type, for example 13 or 2016, gives null here.
      default:
        return null;
    }
  }
  
  /**
   * Creates a request handler for the command's type, or null if the type is not supported.
   * 
   * @param baseCommand2
   *          baseCommand2
   * @return AbstractRequestHandler
   */
  public static AbstractRequestHandler createWriter(BaseCommand2 baseCommand2) {
    // Types 0, 12, 100, 101 and 2000 to 2015 have readers but no writer, and they fall to the null
    // default.
    switch (baseCommand2.getCommandType()) {
      case 1:
        return new TagAliasDispatcher2(baseCommand2);
      case 2:
        return new TagAliasAction(baseCommand2);
      case 3:
        return new Command3(baseCommand2);
      case 4:
        return new Command4(baseCommand2);
      case 5:
        return new Command5(baseCommand2);
      case 6:
        return new Command6(baseCommand2);
      case 7:
        return new AndroidContextAdapter(baseCommand2);
      case 8:
        return new Command8(baseCommand2);
      case 9:
        return new Command9(baseCommand2);
      case 10:
        return new Command10(baseCommand2);
      case 11:
        return new CrashContextTask(baseCommand2);
      
      case 20:
        return new Command20(baseCommand2);
      
      // The only type accepted here but not by createReader.
      case 2016:
        return new Command2016(baseCommand2);
      
      default:
        return null;
    }
  }
}
