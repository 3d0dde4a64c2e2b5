/*
 * Lists chat states, each paired with a fixed integer code from 0 to 5 in declaration order and
 * read back through getValue.
 */
package unnamed;

public enum ChatStatus {
	STARTING_CHAT(0),
	STRANGER_FIRST_MESSAGE(1),
	STRANGER_SECOND_MESSAGE(2),
	STRANGER_LOCKED(3),
	STRANGER_OPEN(4),
	SOCIAL_FRIEND_FRIENDSHIP_REQUESTED(5);


	private int value;
	ChatStatus(int value){
		this.value = value;
	}

	public int getValue(){return value;}

}
