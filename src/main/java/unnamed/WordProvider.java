/*
 * Indexed source of long words, plus a count of the words.
 */
package unnamed;

public interface WordProvider {
  long getWord(int index);


  int getNumberOfWords();

}
