package unnamed;

/**
 * Mapped data entry
 * @see MappedDataEntry#MappedDataEntry(MapperSource, ProfileDto)
 * @see ListContract
 */
public class MappedDataEntry extends BasePresenter5<SizeDto, ProfileDto> implements ListContract {
    /**
     * Of the source, only its model is passed on.
     */
    public MappedDataEntry(MapperSource source, ProfileDto profile) {
        super(source.model, profile);
    }

}
