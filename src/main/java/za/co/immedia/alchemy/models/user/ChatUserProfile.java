/*
 * Holds a chat member's public profile: id, name, trusted flag, profile image, banner URL and the
 * list of shown profile fields. Gson fills it through the implicit no-argument constructor, so
 * profileKeys stays an empty list when the key is missing.
 */
package za.co.immedia.alchemy.models.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.models.chat.ProfileImage;

/**
 * Public profile of a chat member (GET users/{userId}/profile).
 */
public class ChatUserProfile implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("fullName")
    public String fullName;

    @SerializedName("trusted")
    public boolean trusted;

    @SerializedName("profileImage")
    public ProfileImage profileImage;

    @SerializedName("bannerImageUrl")
    public String bannerImageUrl;

    @SerializedName("profileKeys")
    public List<ProfileKey> profileKeys = new ArrayList<>();
}
