/**
 * A last-in, first-out stack on a List: push prepends, pop takes the first node, and size is
 * counted separately.
 */
public class Stack<D> {
    private List<Object, D> stack;
    private int size;

    public Stack() {
        stack = new List<>();
        size = 0;
    }

    public boolean isempty() {
        return size == 0;
    }

    public D pop() {
        // Assumes a non-empty stack.
        D x = stack.firstnode().data;
        stack.firstnode().delete();
        size--;
        return x;
    }

    public void push(D x) {
        stack.prepend(null, x);
        size++;
    }

    public int size() {
        return size;
    }

}
