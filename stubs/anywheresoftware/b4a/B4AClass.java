// Stand-in for the B4A runtime's B4AClass: base of class modules (an instance with its own BA).
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        public BA getBA() {
            return ba;
        }

        public boolean IsInitialized() {
            return ba != null;
        }

        public BA getActivityBA() {
            BA a = ba == null ? null : ba.getActivityBA();
            return a != null ? a : ba;
        }
    }
}
