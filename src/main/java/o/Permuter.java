/*
 * Reorders chars so that those whose permutation bit equals bit fill the first four slots, and the
 * rest follow from slot 4.
 */
package o;

public final class Permuter {
    public int high;
    public int low;

        /**
         * Example: six chars, permutation 0b000101, bit 1 gives n0,n2,n4,n5,n1,n3, since n4 and n5
         * fall back to the front once slot 4 onward is full.
         */
        public static char[] permute( long permutation, char[] number, int bit)
    {
        int length = number.length;
        int x = 4;
        int x2 = 0;
        char[] output = new char[length];
        for(int i=0; i<number.length; i++)
        {
            long bitAt = permutation >>> i & 1;
            boolean condition = bitAt == bit && x2<3+1;
            if(condition) output[x2] = number[i];
            else if(x<length){
                output[x] = number[i];
                x++;
                continue;
            } else
                output[x2] = number[i];
            x2++;
        }
        return output;
    }
}
