/**
 * Prints each subset a Bitset(51) iterates over as 32 binary digits, high bit first.
 */
public class H15 {
  public static void main(String[] args) {
    Bitset s;
    s = new Bitset(51);
    for (s.start(); s.more(); s.step()) {
      for (int i = 31; i>=0; i--) {
        System.out.print( (s.subset()>>i)&1);
      }
      System.out.println();
    }
  }
}
