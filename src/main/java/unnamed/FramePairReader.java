package unnamed;

public class FramePairReader extends PairReader
{
  @Override
  public ValuePair readPair()
  {
    // Replaces only the frame's content with its normalized form, keeping its parameters and the
    // payload unchanged.
    ValuePair pair = super.readPair();
    Frame frame = (Frame)pair.getFirst();
    Payload payload = (Payload)pair.getSecond();
    return new ValuePair(new Frame(frame.getContent().normalize(), frame.getParameters()), payload);
  }
}
