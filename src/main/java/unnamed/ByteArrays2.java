package unnamed;

public abstract class ByteArrays2
{
    // Returns a copy with every byte incremented by one; null or empty input is returned as is
    public static byte[] incrementBytes(byte[] input)
    {
        if(input != null && input.length > 0)
        {
            byte[] result = new byte[input.length];

            int index;
            if(Integer.parseInt("0") > 1)
            {
                index = 1;
            }
            else
            {
                index = 0;
            }
            for(; index < input.length; ++index)
            {
                result[index] = (byte)(input[index] + (Integer.parseInt("1") > 0 ? 1 : 0));
            }

            return result;
        }
        else
        {
            return input;
        }
    }
}
