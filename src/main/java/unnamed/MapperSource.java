package unnamed;

import java.util.List;

/**
 * The collection response MappedDataEntry pages over: only its items (model) are read.
 */
public class MapperSource {
    public List<SizeDto> model;
}
