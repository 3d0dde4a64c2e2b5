package unnamed;

public class FramePairReader extends PairReader
{
  @Override
  public Pair4 readPair()
  {
    // Replaces only the frame's content with its normalized form, keeping its parameters and the
    // payload unchanged.
    Pair4 pair = super.readPair();
    Frame frame = (Frame)pair.getFirst();
    Payload payload = (Payload)pair.getSecond();
    return new Pair4(new Frame(frame.getContent().normalize(), frame.getParameters()), payload);
  }
}
