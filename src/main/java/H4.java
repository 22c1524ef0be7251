/*
 * Counts how often each line of standard input occurs until end of input, then prints every count
 * with its line, followed by the StatList's number_of_visits total.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class H4 {
  static void insert(Map<String, Integer> counts, String word) {
    // A word not yet present counts from 0, so its first occurrence is stored as 1.
    Integer count = 0;
    if (counts.iselement(word)) {
      count = counts.find(word);
    }
    counts.insert( word, count + 1);
  }

  public static void main(String[] args) {
    StatList<String, Integer> counts = new StatList<String, Integer>();
    String w = "";
    InputStreamReader isr = new InputStreamReader(System.in);
    BufferedReader br = new BufferedReader(isr);
    for (;;) {
      try {
        if ((w = br.readLine()) == null)
          break;
      } catch (IOException ex) {}
      insert(counts, w);
    }
    for (Iterator<String, Integer> it = counts.iterator(); it.more(); it.step()) {
      System.out.println( it.data() + " " + it.key());
    }
    System.out.println( "Besuche: " + counts.number_of_visits());
  }

}
