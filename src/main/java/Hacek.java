/*
 * Reads stdin in one of two modes chosen in main. With the argument create, it counts how often
 * each lowercased spelling occurs for each word with the listed accents stripped. It then prints
 * the number of keys, followed by each key and its most frequent spelling. Otherwise it reads such
 * a table from the start of stdin, then the text after it. It writes the text back with each word
 * replaced by its table spelling, or patched through five-letter windows, keeping the original
 * case.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Hacek{
/**
 * One character of lookahead shared by readchar, getword and getdirt; each expects it to hold the
 * first unconsumed character.
 */
static char next;
/**
 * Current input line with a U+00AB marker appended; pos is the index of the next character to read
 * from it.
 */
static String line = "";
static int pos = 0;
static BufferedReader br;
/**
 * Maps an accent-stripped lowercase word to the count of each lowercase spelling seen for it.
 */
static Hashtable<String,Hashtable<String,Integer>> counts;
/**
 * Filled by readtable with whole stripped words and changed five-letter windows, each mapped to
 * its replacement.
 */
static Hashtable<String,String> table;
  
  static void readchar() throws IOException
  { while(line.equals("") || pos >= line.length())
    { line = br.readLine();
      // End of input is signalled by this exception, which the loops in createtable and translate
      // catch to stop.
      if(line==null) throw new IOException();
      // The marker is not a letter, so it ends any word at a line break, and getdirt turns it back
      // into a newline.
      line = line + '\u00ab';
      pos = 0;
    } 
    next = line.charAt(pos); pos++; 
  }

  static String getword(boolean copy) throws IOException
  { String w = "";
    while(Character.isLetter(next))
    { w=w+next; readchar(); }
    if(copy) System.out.print(w);
    return w;
  }

  static String getdirt(boolean copy) throws IOException
  { String w = "";
    // Each non-letter is either echoed to output or collected into the returned string, never
    // both.
    while(!Character.isLetter(next))
    { if(next=='\u00ab')
      { if(copy) System.out.println(); }
      else { if(copy) System.out.print(next);  
             else w=w+next; }
      readchar();
    }
    return w;
  }

  static String lower(String w)
  { String a = "";
    for(int i=0; i<w.length(); i++)
      a=a+Character.toLowerCase(w.charAt(i));
    return a;
  }

  /**
   * Maps only the listed lowercase accented letters, so callers lowercase first; length and
   * positions stay the same, which recap and overlay rely on.
   */
  static String ascii(String w)
  { String a="";
    for(int i=0; i<w.length(); i++)
    { char c = w.charAt(i);
      if(c=='\u016f') c='u';
      if(c=='\u00e1') c='a';
      if(c=='\u00e9') c='e';
      if(c=='\u00ed') c='i';
      if(c=='\u00f3') c='o';
      if(c=='\u00fa') c='u';
      if(c=='\u00fd') c='y';
      if(c=='\u0159') c='r';
      if(c=='\u0161') c='s';
      if(c=='\u017e') c='z';
      if(c=='\u010d') c='c';
      if(c=='\u011b') c='e';
      if(c=='\u0165') c='t';
      if(c=='\u010f') c='d';
      if(c=='\u0148') c='n';
      if(c=='\u013e') c='l';
      if(c=='\u0155') c='r';
      if(c=='\u00f4') c='o';
      if(c=='\u00e4') c='a';
      a=a+c;
    }
    return a;
  }

  static void memorize(String w)
  { w = lower(w);
    String l = ascii(w);
    Hashtable<String,Integer> h;
    if(counts.iselement(l))
       h = counts.find(l);
    else { h = new Hashtable<String,Integer>(2);
           counts.insert(l,h);
         }
    int count=0;
    if(h.iselement(w)) count=h.find(w);
    h.insert(w,count+1);
  }

  static void printtable()
  { System.out.println(counts.size());
    Iterator<String,Hashtable<String,Integer>> hi;
    hi=counts.iterator();
    while(hi.more())   
    { System.out.println(hi.key());
      int best=0; 
      String b="X";
      Iterator<String,Integer> si;
      si=hi.data().iterator();
      while(si.more())   
      { if(si.data() > best)
        { best = si.data(); b=si.key(); }
        si.step(); 
      }
      System.out.println(b);
      hi.step(); 
    }
  }

  static void createtable()
  { try{ readchar(); } catch(IOException e){} 
    boolean eof = false;
    while(!eof) 
    { try { String w = getword(false); 
            memorize(w);
            getdirt(false);
          }
      catch(IOException e)
      { eof=true; }
      }
    printtable();
  }

  static void readtable() throws IOException
  { int n = Integer.parseInt(br.readLine());
    for(int i=0; i<n; i++)
    { String a = br.readLine();
      String b = br.readLine();
      table.insert(a,b);
      // For keys over five letters, each changed five-letter window is stored too, and the first
      // replacement recorded for a window wins. For example, a key of length 7 gives windows at 0,
      // 1 and 2. b must be at least as long as a.
      if(a.length()>5)
      { for(int j=0; j<a.length()-4; j++)
        { String s = a.substring(j,j+5);
          if(!table.iselement(s)
              && !s.equals(b.substring(j,j+5)) )
            table.insert(s,b.substring(j,j+5));
        }
      }
    } 
  }

  static String recap(String a, String b)
  { String aa = "";
    for(int i=0; i<a.length(); i++)
       if(Character.isUpperCase(b.charAt(i)))
         aa = aa+Character.toUpperCase(a.charAt(i));
       else aa = aa+a.charAt(i);
    return aa;
  }

  public static void main(String[] argv)
  { br = new BufferedReader
                 (new InputStreamReader(System.in) );
    counts = new Hashtable<String,Hashtable<String,Integer>>();
    table = new Hashtable<String,String>();

    if(argv.length > 0 && argv[0].equals("create")) 
      createtable();
    else translate();
  }

  static String overlay(String a, String b, int i)
  { String s;
    int j;
    s=a.substring(0,i);
    for(j=0; j<b.length(); j++)
    { char c=a.charAt(i+j);
      // Only plain a-z characters are replaced, so ones set by an earlier window stay; for
      // example, overlay("xabcdey", "ABCDE", 1) gives "xABCDEy".
      if('a' <= c && c <= 'z')
        s = s+b.charAt(j);
      else s = s+c;
    }
    s = s+a.substring(i+j);
    return s;
  }

  static void translate()
  { try{ readtable(); } 
    catch(IOException e)
    { System.out.println("Oje"); }
    try{ readchar(); } catch(IOException e){}
    boolean eof = false;
    while(!eof) 
    { try { String w = getword(false); 
	    String s = lower(w);
            // A whole-word match wins. Otherwise windows are looked up left to right and patched
            // in place, keeping the length so the loop bounds and recap still line up.
            if(table.iselement(s))
	       System.out.print(recap(table.find(s), w));
            else
            { for(int i=0; i<s.length()-4; i++)
              { String a = s.substring(i,i+5);
                if(table.iselement(a))
		  s = overlay(s, table.find(a),i);
	      }
              System.out.print(recap(s, w));
	    }
            getdirt(true);
          }
      catch(IOException e)
      { eof=true; }
    }
  }

}
